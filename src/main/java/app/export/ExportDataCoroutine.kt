/*
 * Builds an .xls spreadsheet from a successful API result that holds a list of trip days, and
 * reports the saved file path through a LiveDataScope. export sets up fonts and formats and writes
 * a header row of five labels. It then passes the day list, sheet and formats to DayClickHandler,
 * which WriteSheetsCoroutine runs on the IO dispatcher before writing and closing the workbook.
 * The path is emitted only after that suspend call returns; an empty list emits an empty string,
 * and a failed result only shows a toast.
 */
package app.export

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope

import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.isSuccess
import app.playservices.AppUtils
import app.trip.TripTipsVo
import app.ui.DayClickHandler

import com.seldevex.v.ui.export.ExportDataViewModel

import java.io.FileOutputStream
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import util.AppPaths

import jxl.CellView
import jxl.Workbook
import jxl.format.Alignment
import jxl.format.Colour
import jxl.format.VerticalAlignment
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableFont

import kotlinx.coroutines.launch

/**
 * 导出数据
 */
class ExportDataCoroutine(
    private val viewModel: ExportDataViewModel,
    private val exportItem: TripTipsVo,
    private val scope: LiveDataScope<String>
) {
    suspend fun export(item: ApiResult<*>) {
        if (item.isSuccess()) {
            // A successful result is assumed to carry a List; any other value throws
            // ClassCastException here.
            val tripDayList = (item as ApiSuccess<*>).value as List<*>
            if (tripDayList.isNotEmpty()) {
                WritableFont.ARIAL
                val fontSize10 = WritableFont(
                    WritableFont.createFont("楷体 _GB2312"),
                    10,
                    WritableFont.NO_BOLD
                )

                val footFormat = WritableCellFormat(fontSize10)

                val boldSize13 = WritableFont(
                    WritableFont.createFont("楷体 _GB2312"),
                    13,
                    WritableFont.BOLD
                )
                boldSize13.setColour(Colour.PALETTE_BLACK)

                val headerFormat = WritableCellFormat(boldSize13)
                headerFormat.setAlignment(Alignment.CENTRE)
                headerFormat.setVerticalAlignment(VerticalAlignment.CENTRE)

                val fileName = exportItem.entity.name

                val root =
                    "${AppPaths.rootDir()}/Mark记/excel"
                FileUtils.createOrExistsDir(root)  // 创建目标目录
                // The file name is the trip name plus a timestamp to the second, as
                // <name>_yyyyMMdd_HH_mm_ss.xls, so two exports in the same second target the same
                // file.
                val excelFileName =
                    "$root/${fileName}_${TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd_HH_mm_ss"))}.xls"
                val note = exportItem.entity.name

                val fontSize12 = WritableFont(
                    WritableFont.createFont("楷体 _GB2312"),
                    12,
                    WritableFont.BOLD
                )
                val labelFormat = WritableCellFormat(fontSize12)

                labelFormat.setAlignment(Alignment.CENTRE)


                // Header row 0 spans columns 0 to 4 and uses the bold, centred 12-point format.
                val labels = listOf(
                    Label(0, 0, "第几天", labelFormat),
                    Label(1, 0, "名称", labelFormat),
                    Label(2, 0, "地址", labelFormat),
                    Label(3, 0, "城市", labelFormat),
                    Label(4, 0, "预算", labelFormat)
                )

                // The stream is opened before the try, so if opening fails the exception
                // propagates and nothing is emitted.
                val stream = FileOutputStream(excelFileName)
                try {

                //初始化excel
                // The workbook settings come from the jxl.* system properties; the first sheet is
                // named after the trip (at most 31 characters, no leading apostrophe).
                val workbook = Workbook.createWorkbook(stream)
                val sheet = workbook.createSheet(note, 0)

                // Set the default column width on the sheet
                for (k in 0..5) {
                    // Columns 0 to 5 inclusive get width 300.
                    sheet.setColumnView(k, CellView().apply { size = 300 })
                }

                // Columns 0 to 4 are set again here, and each label cell is then added to the
                // sheet.
                labels.forEachIndexed { index, label ->
                    sheet.setColumnView(index, CellView().apply { size = 300 })
                    sheet.addCell(label)

                }

                // headerFormat and footFormat are only handed over here; this method applies
                // neither of them to any cell.
                val dayHandler: DayClickHandler =
                    DayClickHandler(tripDayList, sheet, headerFormat, footFormat, 4)
                // The write finishes before this call returns.
                WriteSheetsCoroutine(workbook, dayHandler)()
                } finally {
                    // Runs even if creating or filling the workbook throws; on the normal path
                    // WriteSheetsCoroutine has already closed the workbook by now.
                    stream.close()
                }

                // The path is emitted after the write above has finished.
                scope.emit(excelFileName)
            } else {
                scope.emit("")
            }
        } else {
            // Nothing is emitted on failure, so observers of the scope receive no value.
            AppUtils.showToast("导出数据失败,请稍后再试")
        }
    }


}

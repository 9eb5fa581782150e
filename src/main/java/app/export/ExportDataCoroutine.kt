package app.export

import C8.p_2

import D6.A0_2
import D6.M_2
import D6.P_2
import D6.Q_2
import D6.e0_2
import D6.l0_2
import D6.n0_2
import D6.o0_2
import D6.x0_2
import D6.y0
import D6.y_2
import D6.z0_2
import D6.z_2

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope

import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.api.isSuccess
import app.playservices.AppUtils
import app.trip.TripTipsVo
import app.ui.DayClickHandler

import com.seldevex.v.ui.export.ExportDataViewModel

import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.util.Locale
import java.util.TreeSet

import kotlinx.coroutines.launch

import w6.A_2
import w6.v_2

/**
 * 导出数据
 */
class ExportDataCoroutine(
    private val viewModel: ExportDataViewModel,
    private val exportItem: TripTipsVo,
    private val scope: LiveDataScope<String>
) {
    /**
     * Builds an .xls file for a successful, non-empty result and emits its path. An empty day list
     * emits an empty string. A failed result only shows a toast and emits nothing, so observers
     * get no value.
     */
    suspend fun export(item: ApiResult<*>) {
        if (item.isSuccess) {
            // A success value must be a List, or this cast throws ClassCastException.
            val tripDayList = (item as ApiSuccess<*>).value as List<*>
            if (tripDayList.isNotEmpty()) {
                C6.l.j
                val fontSize10 = C6.l(
                    C6.k("楷体 _GB2312", 0),
                    10,
                    C6.l.k
                )

                val footFormat = C6.i(fontSize10)

                val boldSize13 = C6.l(
                    C6.k("楷体 _GB2312", 0),
                    13,
                    C6.l.l
                )
                val fontColour = B6.e.g.a
                // A font already referenced by a format cannot be changed, so its colour is set
                // here, before the font goes into headerFormat.
                if (boldSize13.h) {
                    throw M_2("Attempt to modify a referenced format")
                }

                com.bumptech.glide.e.g0(!boldSize13.h)
                boldSize13.c = fontColour

                val headerFormat = C6.i(boldSize13)
                headerFormat.x(B6.a_2.d)
                // The same rule applies to the format, so its fields are set before any cell uses
                // it.
                if (headerFormat.y) {
                    throw M_2("Attempt to modify a referenced format")
                }
                com.bumptech.glide.e.g0(!headerFormat.y)
                headerFormat.i = B6.k.c
                headerFormat.e_3 = headerFormat.e_3 or 0x10

                val fileName = exportItem.entity.name

                val root =
                    "${k0.x_2.g()}/Mark记/excel"
                k0.j_2.e(root)  // 创建目标目录
                // The timestamp goes down to seconds. Repeated exports of one trip get separate
                // files unless two start within the same second.
                val excelFileName =
                    "$root/${fileName}_${k0.J_2.b(k0.J_2.c("yyyyMMdd_HH_mm_ss"))}.xls"
                val note = exportItem.entity.name

                val fontSize12 = C6.l(
                    C6.k("楷体 _GB2312", 0),
                    12,
                    C6.l.l
                )
                val labelFormat = C6.i(fontSize12)

                labelFormat.x(B6.a_2.d)


                // Header row 0 holds five labels in columns 0 to 4.
                val labels = listOf(
                    C6.e(0, 0, "第几天", labelFormat),
                    C6.e(1, 0, "名称", labelFormat),
                    C6.e(2, 0, "地址", labelFormat),
                    C6.e(3, 0, "城市", labelFormat),
                    C6.e(4, 0, "预算", labelFormat)
                )

                // Creates or truncates the target file. This throws FileNotFoundException if the
                // directory could not be created.
                val stream = FileOutputStream(excelFileName)

                val settingsLogger = v6.f.i
                val settings = v6.f()
                HashMap<Any, Any>()
                settings.g = w6.h_2.e.b
                settings.h = w6.h_2.f.b

                // Boolean.getBoolean gives false for an absent property. A SecurityException
                // leaves the remaining settings at their defaults.
                try {
                    settingsLogger.b = java.lang.Boolean.getBoolean("jxl.nowarnings")
                    settings.a = java.lang.Boolean.getBoolean("jxl.nodrawings")
                    java.lang.Boolean.getBoolean("jxl.nonames")
                    settings.b = java.lang.Boolean.getBoolean("jxl.nogc")
                    settings.c = java.lang.Boolean.getBoolean("jxl.norat")
                    settings.d = java.lang.Boolean.getBoolean("jxl.nomergedcellchecks")
                    java.lang.Boolean.getBoolean("jxl.noformulaadjust")
                    java.lang.Boolean.getBoolean("jxl.nopropertysets")
                    java.lang.Boolean.getBoolean("jxl.ignoreblanks")
                    java.lang.Boolean.getBoolean("jxl.nocellvalidation")

                    java.lang.Boolean.getBoolean("jxl.autofilter")
                    settings.e = java.lang.Boolean.getBoolean("jxl.usetemporaryfileduringwrite")
                    val propvalue =
                        System.getProperty("jxl.temporaryfileduringwritedirectory")
                    if (propvalue != null) {
                        settings.f = File(propvalue)
                    }
                    System.getProperty("file.encoding")
                } catch (e: SecurityException) {
                    settingsLogger.b("Error accessing system properties.", e)
                }
                try {
                    var locale: Locale? = null
                    // Both properties must be set; otherwise the default locale is used.
                    locale = if (System.getProperty("jxl.lang") != null && System.getProperty("jxl.country") != null) {
                        val lang = System.getProperty("jxl.lang")
                        val country = System.getProperty("jxl.country")
                        Locale(lang, country)
                    } else {
                        Locale.getDefault()
                    }

                    if (System.getProperty("jxl.encoding") != null) {
                        val enc = System.getProperty("jxl.encoding")
                    }
                } catch (e: SecurityException) {
                    settingsLogger.b("Error accessing system properties.", e)
                    Locale.getDefault()
                }
                //初始化excel
                val workbook = A0_2()
                val io = y_2()
                io.b = stream
                io.e_3 = settings
                // With the temp-file option, output is buffered in a temporary file in settings.f.
                // A null directory means the system default temp directory. The file is removed
                // when the VM exits.
                if (settings.e) {
                    val temp = settings.f
                    val rw = z_2()
                    rw.a = File.createTempFile("jxl", ".tmp", temp)
                    rw.a.deleteOnExit()
                    rw.b = RandomAccessFile(rw.a, "rw")
                    io.a = rw
                } else {
                    // Otherwise the output is buffered in memory. 5242880 is 5 × 1024 × 1024,
                    // which is 5 MiB allocated up front. 1048576 is 1024 × 1024, which is 1 MiB.
                    io.c = 5242880
                    io.d = 1048576
                    val bufSize = io.c
                    val memSize = io.d

                    val mmap = P_2()
                    mmap.a = ByteArray(bufSize)
                    mmap.b = memSize
                    mmap.c = 0
                    io.a = mmap
                }
                workbook.g = io
                workbook.h = ArrayList()
                // Shared string table, with room for 100 entries before it grows.
                val stringTable = p_2(1)
                stringTable.c = HashMap(100)
                stringTable.d = ArrayList(100)
                stringTable.b = 0
                workbook.j = stringTable
                HashMap<Any, Any>()
                workbook.k = settings
                ArrayList<Any>()
                val styles = o0_2()
                styles.a = null
                styles.b = null
                styles.c = null
                styles.d = null
                styles.e = null
                workbook.l_2 = styles

                // These static formats are shared by every workbook. Their state is reset under
                // the shared lock so concurrent exports do not interleave the reset.
                synchronized(A0_2.o) {
                    C6.n_2.a.h = false
                    C6.n_2.b.h = false
                    C6.n_2.c.v()
                    C6.n_2.d.v()
                    C6.n_2.e_3.v()
                    D6.p_2.j.v()
                }

                // Order matters: index 0 is the default font, and indices 1 to 3 are read back
                // below by fonts.b(1..3).
                val fonts = C0.d_2()
                fonts.a = ArrayList()
                fonts.a(styles.a())

                fonts.a(C6.l())

                fonts.a(C6.l())

                fonts.a(C6.l())

                workbook.i = fonts


                val formats = x0_2()
                formats.c = ArrayList(10)
                formats.a = HashMap(10)
                formats.b = ArrayList(10)
                formats.e = fonts
                formats.d = 164

                // Formats are registered in a fixed order. The footer uses the default font, the
                // header variants use font 1, the title uses font 2 and header-one uses font 3.
                // Nine common formats follow, then the remaining header variants.
                try {
                    val textFooter = n0_2(styles.a(), C6.d_2.b)
                    textFooter.x()
                    formats.a(textFooter)

                    var font = fonts.b(1)
                    val textHeader = n0_2(font, C6.d_2.b)
                    textHeader.x()
                    textHeader.w(62464)
                    formats.a(textHeader)

                    font = fonts.b(1)
                    val textHeaderLeft = n0_2(font, C6.d_2.b)
                    textHeaderLeft.x()
                    textHeaderLeft.w(62464)
                    formats.a(textHeaderLeft)


                    font = fonts.b(1)
                    val textHeaderRight = n0_2(font, C6.d_2.b)
                    textHeaderRight.x()
                    textHeaderRight.w(62464)
                    formats.a(textHeaderRight)


                    font = fonts.b(2)
                    val textTitle = n0_2(font, C6.d_2.b)
                    textTitle.x()
                    textTitle.w(62464)
                    formats.a(textTitle)

                    font = fonts.b(3)
                    val textHeaderOne = n0_2(font, C6.d_2.b)
                    textHeaderOne.x()
                    textHeaderOne.w(62464)
                    formats.a(textHeaderOne)

                    for (j in 0 until 9) {
                        val commonFont = styles.a()
                        val textCommon = n0_2(commonFont, C6.d_2.b)
                        textCommon.x()
                        textCommon.w(62464)
                        formats.a(textCommon)
                    }
                    formats.a(styles.d())

                    font = fonts.b(1)
                    val textHeaderWeb = n0_2(font, C6.d_2.f)
                    textHeaderWeb.x()
                    textHeaderWeb.w(63488)
                    formats.a(textHeaderWeb)

                    font = fonts.b(1)
                    val textHeaderTag = n0_2(font, C6.d_2.d)
                    textHeaderTag.x()
                    textHeaderTag.w(63488)
                    formats.a(textHeaderTag)

                    font = fonts.b(1)
                    val textHeaderImage = n0_2(font, C6.d_2.g)
                    textHeaderImage.x()
                    textHeaderImage.w(63488)
                    formats.a(textHeaderImage)

                    font = fonts.b(1)
                    val textHeaderAdd = n0_2(font, C6.d_2.e)
                    textHeaderAdd.x()
                    textHeaderAdd.w(63488)
                    formats.a(textHeaderAdd)

                    font = fonts.b(1)
                    val textHeaderDate = n0_2(font, C6.d_2.c)
                    textHeaderDate.x()
                    textHeaderDate.w(63488)
                    formats.a(textHeaderDate)
                } catch (ex: v_2) {
                    throw A1.w_2(ex.message, 22)
                }
                workbook.f = formats

                val sheet = z0_2()
                var sheetName = note
                val logger = z0_2.u

                // Sheet names are capped at 31 characters. A 40-character trip name keeps only its
                // first 31.
                if (sheetName.length > 31) {
                    logger.c("Sheet name $sheetName too long - truncating")
                    sheetName = sheetName.substring(0, 31)
                }
                // Excel does not allow first character to be an apostrophe
                if (sheetName[0] == '\'') {
                    logger.c("Sheet naming cannot start with ' - removing")
                    sheetName = sheetName.substring(1)
                }

                // Every character listed in z0_2.v is replaced with '@'.
                var i = 0
                while (i < z0_2.v.size) {
                    val str = z0_2.v[i].toString()
                    val newVersion = sheetName.replace(str[0], '@')

                    if (sheetName !== newVersion) {
                        logger.c(z0_2.v[i].toString() + " is not a valid character within a sheet name - replacing")
                        sheetName = newVersion
                    }
                    i++
                }
                sheet.a = sheetName
                sheet.c = formats
                sheet.d = workbook.j
                val workbookSettings = workbook.k
                sheet.s = workbookSettings
                val outputFile = workbook.g
                sheet.b_3 = arrayOf<e0_2>()
                sheet.i = 0
                sheet.j = 0
                sheet.t = workbook
                sheet.p = false
                sheet.e_3 = TreeSet(y0(0))
                sheet.f = TreeSet()
                sheet.g = ArrayList()
                sheet.h = Q_2().apply {
                    a = ArrayList()
                    b = sheet
                }
                sheet.k = ArrayList()
                sheet.l = ArrayList()
                sheet.m = ArrayList()
                ArrayList<Any>()
                sheet.n = ArrayList()
                sheet.o = ArrayList()
                sheet.q = v6.e().apply {
                    a = v6.e.g
                    b = false
                    c = v6.c_2()
                    d = v6.c_2()
                    e = true
                    f = true
                }
                sheet.r = l0_2().apply {
                    a = outputFile
                    q = sheet
                    n = A_2(w6.z_2.A).apply {
                        b = 1217
                    }
                    f = workbookSettings
                    p = x6.v_2().apply {
                        c = arrayOf<Ga.h_2>()
                    }
                }

                // Inserted at index 0, this becomes the first sheet of the workbook.
                workbook.h.add(0, sheet)

                // Set the default column width on the sheet
                for (k in 0..5) {
                    // Columns 0 to 5 inclusive get width 300. sheet.i ends at 6, one past the
                    // highest column used.
                    sheet.d(k)
                    val col = sheet.c(k)
                    col.c = 300
                    col.f = false
                    sheet.i = Math.max(sheet.i, k + 1)
                }

                // Columns 0 to 4 are set again here. coerceAtLeast keeps sheet.i at 6, and each
                // label cell is then added to the sheet.
                labels.forEachIndexed { index, label ->
                    sheet.d(index)
                    sheet.c(index).apply {
                        c = 300
                        f = false
                    }
                    sheet.i = sheet.i.coerceAtLeast(index + 1)
                    sheet.a(label)

                }

                val dayHandler: DayClickHandler =
                    DayClickHandler(tripDayList, sheet, headerFormat, footFormat, 4)
                // The write runs in its own coroutine, so this call returns before the file is
                // complete.
                viewModel.viewModelScope.launch {
                    WriteSheetsCoroutine(workbook, dayHandler)()
                }

                // The path is emitted without waiting for the write launched above.
                scope.emit(excelFileName)
            } else {
                // No file is opened for an empty day list.
                scope.emit("")
            }
        } else {
            AppUtils.showToast("导出数据失败,请稍后再试")
        }
    }


}

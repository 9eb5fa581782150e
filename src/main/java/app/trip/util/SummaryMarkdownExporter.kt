/*
 * Turns a trip header and its per-day summary items into Markdown text and saves it as a UTF-8
 * `.md` file. The saved file goes into a new directory whose name adds a timestamp to the file
 * name. The text holds a title, a date range, a stats line, then one heading per day with numbered
 * steps and optional remarks. If the header or its trip plan is null, the body is left empty, but
 * an empty file is still written.
 */
package app.trip.util

import android.text.format.DateUtils
import app.backup.BackupManager
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.ui.details.SummaryFeedItem
import util.AppContext as AppFiles
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import app.textlayout.DateUtils2
import app.textlayout.formatMillis
import java.io.ByteArrayInputStream
import net.steppschuh.markdowngenerator.text.Text
import net.steppschuh.markdowngenerator.text.emphasis.BoldText
import net.steppschuh.markdowngenerator.text.heading.Heading
import net.steppschuh.markdowngenerator.text.emphasis.ItalicText
import app.travel.schedule.ListHeader

/**
 * 将旅行总结导出为 Markdown 文件
 */
class SummaryMarkdownExporter(
    private val plan: ListHeader?,
    private val items: ArrayList<SummaryFeedItem>,
    private val fileName: String
) {
    /**
     * Returns false only when the target directory cannot be created or found; otherwise it writes
     * the stream and returns true.
     */
    fun export(): Boolean {
        val mdText = buildString {
            plan?.let { header ->
                header.tripPlan?.let { trip ->
                    // 标题
                    append(Heading(trip.name, 1))
                    append("\n")
                    // 第一行：日期
                    append(
                        ItalicText(
                            Heading(
                                DateUtils.formatDateRange(
                                    AppFiles.appContext(), trip.startTime, trip.endTime, 20
                                ), 3
                            )
                        )
                    )
                    append("\n")
                    // 第二行：统计信息
                    val nightCount = (trip.endTime - trip.startTime) / 86400000
                    val tripDays = nightCount + 1L
                    val totalPrice = header.sumPrice
                    val placeCount = header.placeNumber
                    val peopleCount = trip.peoples

                    // A trip lasting under one full day shows "1天" with no night count.
                    val line2 = if (tripDays > 1L) {
                        "${tripDays}天${nightCount}晚 ${peopleCount}人 ${placeCount}个景点 ${totalPrice}元"
                    } else {
                        "1天 ${peopleCount}人 ${placeCount}个景点 ${totalPrice}元"
                    }
                    append(ItalicText(Heading(line2, 3)))
                    append("\n\n")

                    // 每天的行程
                    val tripDates = DateUtils2.daysBetween(trip.startTime, trip.endTime)

                    items.forEachIndexed { index, feedItem ->
                        // 日期
                        val displayDate: CharSequence = if (tripDates.isNotEmpty()) {
                            // Indexes the date list by the item's position, so there must be at
                            // least as many dates as items; the city falls back to an empty
                            // string.
                            tripDates[index].formatMillis(DateUtils2.FORMAT_MM_DD_EE) + " " + (feedItem.city ?: "")
                        } else {
                            // With no dates, the item's own day label is used.
                            feedItem.days
                        }

                        append(Heading(BoldText(displayDate.trim()), 3))
                        append("\n")

                        // Content is split on the arrow character, and each trimmed piece becomes
                        // a numbered line starting at 1.
                        feedItem.content
                            .split("➙").forEachIndexed { index, service ->
                                append("    ${index + 1}. ")
                                append(
                                    Text(
                                        service.trim().toString()
                                    )
                                )
                                append("\n")
                            }

                        append("\n")

                        // Remarks add an indented line only when non-empty.
                        if (feedItem.remarks.isNotEmpty()) {
                            append("    ")
                            append(Text(feedItem.remarks))
                            append("\n")
                        }

                    }
                }
            }

        }
        AppPreferences.keyGenerator
        val mdName = "$fileName.md"
        val stream = ByteArrayInputStream(mdText.toByteArray(Charsets.UTF_8))
        val parentPath = BackupManager.tripPlanDirectory
        val timestamp = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy年MM月dd日HHmmss"))
        // Removes the ".md" just added; e.g. fileName "trip.v1" gives "trip.v1.md" and the base
        // name "trip.v1".
        val baseName = mdName.substring(0, mdName.lastIndexOf("."))
        // The time-of-day part of the timestamp lets repeated exports of the same name get
        // separate directories.
        val dirPath = parentPath + "/" + baseName + "_" + timestamp
        return if (FileUtils.createOrExistsDir(dirPath)) {
            AppFiles.writeStream(stream, "$dirPath/$mdName")
            true
        } else {
            false
        }
    }
}

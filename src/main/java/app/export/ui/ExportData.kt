package app.export.ui

import app.export.model.ExportMeta
import com.seldevex.app.export.markdown.Content
import com.seldevex.app.export.markdown.Heading
import com.seldevex.app.export.markdown.Images
import com.seldevex.app.export.markdown.Newline
import com.seldevex.app.export.markdown.Text
import com.seldevex.app.export.markdown.Video

/**
 * A document to export (as Markdown, HTML, PDF or images): its [title], its time, its [content] nodes
 * (Heading, Text, Content, Newline, Images, Video), the [name] its files are given, and for a diary the
 * [summary] its header page shows.
 */
class ExportData @JvmOverloads constructor(
    val title: String,
    val time: Long,
    val content: List<Any>,
    val name: String = title,
    val summary: ExportMeta? = null,
) {
    /** The document as Markdown: the text the .md file holds, its title first (as the PDF's). */
    override fun toString(): String = buildString {
        append("# ").append(title).append('\n')
        for (node in content) {
            when (node) {
                is Heading -> append("#".repeat(node.level)).append(' ').append(node.text).append('\n')
                is Text -> append(node.space).append(node.text)
                is Content -> append(node.text)
                is Newline -> append(node.text)
                is Images -> if (node.url.isEmpty()) append(node.text).append('\n')
                    else append("![").append(node.text).append("](").append(node.url).append(")\n")
                is Video -> append("<video src=\"").append(node.url).append("\" controls></video>\n")
                else -> append(node)
            }
        }
    }
}

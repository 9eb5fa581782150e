/*
 * Renders ExportData as one HTML page, with the escaped title in an h1 and each content item
 * turned into markup inside a list. Remote images are referenced by URL. Local images are inlined
 * as base64 PNG data and their files are deleted. Videos are linked by URL, and heading, text and
 * content items add their HTML-escaped text. export builds the body first and then places it into
 * a fixed page template.
 */
package app.export.html

import com.blankj.utilcode.util.FileUtils

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Base64
import util.AppContext
import app.export.ui.ExportData
import app.image.BitmapLoader
import app.media.ImageUrls
import app.file.FilePaths as EventBusChecker
import com.seldevex.app.export.markdown.Content
import com.seldevex.app.export.markdown.Heading
import com.seldevex.app.export.markdown.Images
import com.seldevex.app.export.markdown.Text
import com.seldevex.app.export.markdown.Video
import java.io.ByteArrayOutputStream

/**
 * 导出 HTML：文字型 item 直接追加其文本；图片 item 远端分支直写 URL、
 * 本地分支取图转 base64 内嵌（之后删除该本地文件）；视频只导出 URL、不转码。
 */
object HtmlExporter {

  private suspend fun appendImage(img: Images, sb: StringBuilder){
    if (ImageUrls.isRemote(img.url)) {
      sb.append(
        """
      <img src="${TextUtils.htmlEncode(img.url)}" class="rounded-1 m-2"/>
    """
      )
    } else {
      val path = EventBusChecker.fileFor(img.url).absolutePath
      // If the loader returns null, no img tag is added, but the file is still deleted below.
      BitmapLoader.loadBitmap(path, AppContext.app(), 0, 0)?.let { bmp ->
        val base64 = ByteArrayOutputStream().let { baos ->
          bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
          Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        }.also {
          // Recycled only after the PNG bytes are encoded, since compress needs the pixels.
          if (!bmp.isRecycled) bmp.recycle()
        }
        sb.append(
          """
      <img src="data:image/png;base64,$base64" class="rounded-1 m-2"/>
    """
        )

      }


      FileUtils.delete(path)
    }

  }

  private suspend fun buildBody(data: ExportData): String {
    return with(StringBuilder()) {
      // An image or video with an empty URL skips its branch and falls through to the text checks
      // below.
      data.content.forEach { item ->
        if (item is Images && item.url.isNotEmpty()) {
          appendImage(item,this)
        }else if (item is Video && item.url.isNotEmpty()) {
          // The same escaped URL feeds both the src attribute and the source tag, which is always
          // labelled video/mp4.
          val videoUrl = TextUtils.htmlEncode(item.url)
          append(
            """
                 <video class="rounded img-fluid card-image-top"  src="$videoUrl" controls>
                      <source src="$videoUrl" type="video/mp4"/>
                 </video>
              """.trimIndent()
          )

        }else{
          // These checks are independent ifs; an item matching none of them adds nothing.
          if (item is Heading) {
            // Appends the whole heading text.
            this.append(TextUtils.htmlEncode(item.text.toString()))
          }
          if (item is Text) {
            this.append(TextUtils.htmlEncode(item.text.toString()))
          }
          if (item is Content) {
            this.append(TextUtils.htmlEncode(item.text))
          }

        }
      }
      return@with this
    }.toString()
  }

  suspend fun export(data: ExportData): String {
    val title = TextUtils.htmlEncode(data.title)
    val htmlContent = buildBody(data)
    return """
        <?xml version="1.0" encoding="UTF-8" ?>
        <!DOCTYPE html>
        <html lang="en">
        <head>
            <meta charset="UTF-8">
            <meta name="viewport" content="width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no,viewport-fit=cove">
            <title></title>
            <link href="bootstrap.min.css" rel="stylesheet" type='text/css'/>
        </head>
        <body m-2>
              <h1 class="display-2">$title</h1>
              <ul class="list-group list-group-flush">
                   $htmlContent
              </ul>
        </body>
    """
  }
}

package app.webview2

/**
 * A web page to be saved as a bookmark (the collect dialog's input): its [title], its content as
 * [html], and the keywords the page gave.
 */
class SearchRequest(
    val title: String,
    val html: String,
    val keywords: List<String?> = emptyList(),
)

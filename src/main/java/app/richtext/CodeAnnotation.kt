package app.richtext

/**
 * Code span of the rich text editor (compose-rich-editor's RichSpanStyle.Code): text shown as code,
 * which HtmlSerializer writes as <code>. Written from HtmlSerializer.
 */
class CodeAnnotation : RichSpanStyle

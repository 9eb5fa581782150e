package app.richtext

/**
 * Loader of the rich text's images (compose-rich-editor's ImageLoader), provided to the text's
 * in-text content through [DefaultLocals.localHelper].
 */
interface VmsHelper {
    /** The loader used where none is provided. */
    object Default : VmsHelper
}

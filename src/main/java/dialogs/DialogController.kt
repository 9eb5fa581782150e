package dialogs

/** The owner of a shown alert dialog, kept beside it. */
interface DialogController

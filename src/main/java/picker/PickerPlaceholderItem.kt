package picker

/** The "add" cell that ends a list of picked images; it holds no image. */
class PickerPlaceholderItem

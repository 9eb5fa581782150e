package mood

/** Written from its caller (app.devicepicker.ComposableContent's expandable card): gets the card's selected text when it is tapped. */
fun interface SelectDataCallback {
    fun onSelect(selectData: String)
}

package app.bookmark.model

/**
 * A VIP package as the package cells show it (the fields UserViewModel fills): name, product id,
 * price and sale amount; enabled when the package's status is 1. Whether it is discounted shows in
 * price and sale amount differing, so it is not held apart.
 */
fun StringRecord(
    id: String,
    name: String?,
    saleAmount: String?,
    price: String?,
    status: Int,
    hasDiscount: Boolean,
): StringRecord = StringRecord().apply {
    this.name = name
    this.code = id
    this.note = price
    this.description = saleAmount
    this.enabled = status == 1
}

package app.text.entity

/** How [NumericEntityUnescaper] treats a numeric entity that lacks its closing ';'. */
enum class UnescapeOption {
    SemiColonRequired,
    SemiColonOptional,
    ErrorIfNoSemiColon,
}

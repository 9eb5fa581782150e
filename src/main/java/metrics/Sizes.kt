package metrics

/** Size conversions (dp to px): dimens.Dimens. */
typealias Sizes = dimens.Dimens

package app.shimmer

/** The shimmer's direction: the served skeletonlayout enum. */
typealias ShimmerDirection = com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection

package com.bumptech.glide

/**
 * A lambda group that the shrinker merged into one class (no single real class stands behind it);
 * [kind] says which lambda an instance is. Written from PoolAdapter, which only constructs kind 18
 * as the holder of a pooled block.
 */
class d_2(@JvmField val kind: Int)

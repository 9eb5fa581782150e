package preview

import net.mikaelzero.mojito.loader.FragmentCoverLoader

/** The cover the image viewer lays over each page; [kind] names the app's cover style. */
class CoverLoaderFactory(val kind: Int) : FragmentCoverLoader

package app.meta

/** What a key manager reports about itself: KeyManagerBase.info(), shown in its description. */
interface KeyDescriptor

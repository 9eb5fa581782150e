package app.resource

/** Glide's resource of encoded bytes. */
typealias ByteArrayResource = com.bumptech.glide.load.resource.bytes.BytesResource

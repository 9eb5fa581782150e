package app.cloud

/**
 * 对象存储请求
 */
data class ObjectRequest(val bucketName: String, val objectKey: String, val filePath :String)

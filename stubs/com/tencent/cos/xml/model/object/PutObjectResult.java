// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served by the registry): the answer to
// a put: HTTP status, the object's ETag (MD5 in hex) and its access URL.
package com.tencent.cos.xml.model.object;

public class PutObjectResult {
    public int httpCode;
    public String eTag;
    public String accessUrl;
}

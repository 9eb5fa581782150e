// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served by the registry): asks for an
// object's bytes by bucket and key.
package com.tencent.cos.xml.model.object;

public class GetObjectBytesRequest {
    private final String bucket;
    private final String cosPath;

    public GetObjectBytesRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }
}

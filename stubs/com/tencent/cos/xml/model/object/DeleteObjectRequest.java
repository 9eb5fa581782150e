// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served by the registry): removes an
// object by bucket and key.
package com.tencent.cos.xml.model.object;

public class DeleteObjectRequest {
    private final String bucket;
    private final String cosPath;

    public DeleteObjectRequest(String bucket, String cosPath) {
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

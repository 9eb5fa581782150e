// Stand-in for the Aliyun OSS Android SDK (not served by the registry): a request on one object of
// a bucket.
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
    private String bucketName;
    private String objectKey;

    OSSRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}

// Stand-in for the Aliyun OSS Android SDK (not served by the registry): stores a local file under
// bucket and key.
package com.alibaba.sdk.android.oss.model;

public class PutObjectRequest extends OSSRequest {
    private String uploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        super(bucketName, objectKey);
        this.uploadFilePath = uploadFilePath;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }
}

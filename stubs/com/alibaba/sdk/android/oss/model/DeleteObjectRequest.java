// Stand-in for the Aliyun OSS Android SDK (not served by the registry): removes an object by bucket
// and key.
package com.alibaba.sdk.android.oss.model;

public class DeleteObjectRequest extends OSSRequest {
    public DeleteObjectRequest(String bucketName, String objectKey) {
        super(bucketName, objectKey);
    }
}

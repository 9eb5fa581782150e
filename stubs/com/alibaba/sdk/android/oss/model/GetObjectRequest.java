// Stand-in for the Aliyun OSS Android SDK (not served by the registry): reads an object by bucket
// and key.
package com.alibaba.sdk.android.oss.model;

public class GetObjectRequest extends OSSRequest {
    public GetObjectRequest(String bucketName, String objectKey) {
        super(bucketName, objectKey);
    }
}

// Stand-in for the Aliyun OSS Android SDK (not served by the registry): lists a bucket's objects
// whose keys start with the prefix.
package com.alibaba.sdk.android.oss.model;

public class ListObjectsRequest {
    private String bucketName;
    private String prefix;

    public ListObjectsRequest(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}

// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served by the registry): lists a
// bucket's objects whose keys start with the prefix.
package com.tencent.cos.xml.model.bucket;

public class GetBucketRequest {
    private final String bucket;
    private String prefix = "";

    public GetBucketRequest(String bucket) {
        this.bucket = bucket;
    }

    public String getBucket() {
        return bucket;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    public String getPrefix() {
        return prefix;
    }
}

// Stand-in for the Aliyun OSS Android SDK (not served by the registry): the answer to a put, with
// the object's ETag (MD5 in upper-case hex, as OSS gives it).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult extends OSSResult {
    private String eTag;

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }
}

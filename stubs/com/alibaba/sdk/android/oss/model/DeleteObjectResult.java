// Stand-in for the Aliyun OSS Android SDK (not served by the registry): the answer to a delete (204,
// also when the object was absent, as in OSS).
package com.alibaba.sdk.android.oss.model;

public class DeleteObjectResult extends OSSResult {
}

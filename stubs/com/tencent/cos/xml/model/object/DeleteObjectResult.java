// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served by the registry): the answer to a
// delete (204, also when the object was absent, as in COS).
package com.tencent.cos.xml.model.object;

public class DeleteObjectResult {
    public int httpCode;
}

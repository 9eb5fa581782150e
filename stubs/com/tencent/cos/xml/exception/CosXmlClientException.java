// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served by the registry): a failure on
// the client side (here: reading or writing the local bucket folder).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}

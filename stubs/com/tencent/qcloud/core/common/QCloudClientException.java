// Stand-in for Tencent QCloud core (com.qcloud.cos:qcloud-foundation, not served by the registry):
// a failure on the client side.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served by the registry): the transfer
// manager's settings, made with the SDK's Builder; the local stand-in has no multipart transfers, so
// it holds the SDK's default thresholds only.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private final long divisionForUpload = 2 * 1024 * 1024;
    private final long sliceSizeForUpload = 1024 * 1024;

    private TransferConfig() {
    }

    public long getDivisionForUpload() {
        return divisionForUpload;
    }

    public long getSliceSizeForUpload() {
        return sliceSizeForUpload;
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}

// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served by the registry): the transfer
// manager's settings (multipart thresholds), plain data with the SDK's Builder.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private final long divisionForUpload;
    private final long sliceSizeForUpload;

    private TransferConfig(Builder builder) {
        this.divisionForUpload = builder.divisionForUpload;
        this.sliceSizeForUpload = builder.sliceSizeForUpload;
    }

    public long getDivisionForUpload() {
        return divisionForUpload;
    }

    public long getSliceSizeForUpload() {
        return sliceSizeForUpload;
    }

    public static class Builder {
        private long divisionForUpload = 2 * 1024 * 1024;
        private long sliceSizeForUpload = 1024 * 1024;

        public Builder setDivisionForUpload(long size) {
            this.divisionForUpload = size;
            return this;
        }

        public Builder setSliceSizeForUpload(long size) {
            this.sliceSizeForUpload = size;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}

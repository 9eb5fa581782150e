// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served by the registry): the service's
// region and protocol, plain data with the SDK's Builder.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final boolean isHttps;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.isHttps = builder.isHttps;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return isHttps;
    }

    public static class Builder {
        private String region;
        private boolean isHttps = true;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean isHttps) {
            this.isHttps = isHttps;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}

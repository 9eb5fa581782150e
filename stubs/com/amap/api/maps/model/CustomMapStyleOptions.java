// Stand-in for the AMap SDK (com.amap.api:3dmap, not served by the registry): a custom map style
// (style data, extra data, texture), plain data with the SDK's chained setters.
package com.amap.api.maps.model;

public final class CustomMapStyleOptions {
    private boolean enable;
    private byte[] styleData;
    private byte[] styleExtraData;
    private byte[] styleTextureData;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleData(byte[] data) {
        this.styleData = data;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraData(byte[] data) {
        this.styleExtraData = data;
        return this;
    }

    public CustomMapStyleOptions setStyleTextureData(byte[] data) {
        this.styleTextureData = data;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }

    public byte[] getStyleData() {
        return styleData;
    }

    public byte[] getStyleExtraData() {
        return styleExtraData;
    }

    public byte[] getStyleTextureData() {
        return styleTextureData;
    }
}

// Stand-in for the Baidu location SDK (not served by the registry): the request settings of the
// stand-in device (LocationClient); it honours the scan span (0 = one fix) and keeps the rest.
package com.baidu.location;

public final class LocationClientOption {
    private int scanSpan;
    private boolean isNeedAddress;
    private boolean openGps;
    private String coorType = "gcj02";

    /** Milliseconds between fixes; under 1000 asks for a single fix, as in the SDK. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
        this.isNeedAddress = need;
    }

    public void setOpenGps(boolean open) {
        this.openGps = open;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}

// Stand-in for the Baidu location SDK (not served by the registry): receives the fixes of the
// stand-in device (LocationClient).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}

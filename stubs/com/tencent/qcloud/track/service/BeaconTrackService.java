// Stand-in for Tencent QCloud track (com.qcloud.cos:qcloud-track, part of cos-android, not served by
// the registry): the COS usage reporter. Nothing is reported; init() is accepted.
package com.tencent.qcloud.track.service;

public class BeaconTrackService {
    private volatile boolean initialized;

    public void init() {
        initialized = true;
    }
}

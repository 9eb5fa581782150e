// Stand-in for the Aliyun OSS Android SDK (not served by the registry): the objects of a listing.
package com.alibaba.sdk.android.oss.model;

import java.util.ArrayList;
import java.util.List;

public class ListObjectsResult extends OSSResult {
    private final List<OSSObjectSummary> objectSummaries = new ArrayList<>();

    public List<OSSObjectSummary> getObjectSummaries() {
        return objectSummaries;
    }
}

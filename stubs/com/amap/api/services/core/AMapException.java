// Stand-in for the AMap search SDK (com.amap.api:search; see StandInWebService): a failed search,
// with the service's message.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}

// Stand-in for the AMap search SDK (com.amap.api:search; see StandInWebService): the privacy
// consent calls the app makes once the user agrees. The stand-in keeps no device data, so there is
// nothing for the consent to allow or withhold.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private ServiceSettings() {
    }

    public static synchronized void updatePrivacyShow(Context context, boolean shown, boolean contains) {
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean agreed) {
    }
}

/*
 * Subclasses the Custom Tabs service connection so it can be handed wherever a
 * CustomTabsServiceConnection is expected, with both its connect and disconnect callbacks
 * overridden as final.
 */
package com.seldevex.android.webkit.chrome;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public class ServiceConnection extends CustomTabsServiceConnection {
    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        throw null;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        throw null;
    }
}

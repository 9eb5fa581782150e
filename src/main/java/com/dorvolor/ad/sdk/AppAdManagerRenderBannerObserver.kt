/*
 * An empty lifecycle observer that keeps the no-op defaults of DefaultLifecycleObserver.
 */
package com.dorvolor.ad.sdk

import androidx.lifecycle.DefaultLifecycleObserver

class AppAdManagerRenderBannerObserver : DefaultLifecycleObserver {
}

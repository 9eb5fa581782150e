package com.seldevex.v.ui.edit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.map.amap.PoiRepository
import com.amap.api.services.core.ServiceSettings
import host.AppHost
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 14/15: a place search that the map service fails (here: the empty keyword the hotel page opens with) answers an empty list instead of never answering. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    @Test
    fun failedSearchAnswersEmpty() {
        AppHost.start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceSettings.updatePrivacyShow(app, true, true) // the consent given on first launch (WelcomeActivity)
        ServiceSettings.updatePrivacyAgree(app, true)
        val search = GlobalScope.async { PoiRepository.get().searchPois("", "", "", app, 1) }
        val found = AppHost.await { crashes.firstOrNull()?.let { throw it }; if (search.isCompleted) search.getCompleted() else null }
        assertEquals(emptyList<Any>(), found)
    }
}

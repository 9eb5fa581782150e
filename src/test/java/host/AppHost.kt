package host

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The platform's part of an app start that Robolectric leaves to the test: binding Room's invalidation service
 * (declared by room-runtime's manifest) and installing the manifest's androidx.startup provider, which runs the
 * app's initializers.
 */
object AppHost {
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = ComponentName(app, MultiInstanceInvalidationService::class.java)
        val binder = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
            .onBind(Intent().setComponent(service))
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.seldevex.v.androidx-startup")
    }
}

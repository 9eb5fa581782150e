package host

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import stubs.keystore.AndroidKeyStoreProvider

/**
 * The host's part that the platform does in every app process and the JVM lacks: the "AndroidKeyStore" provider
 * (stand-in in stubs/keystore), installed before Robolectric creates the app (AppPreferences needs it at start).
 */
class AndroidKeyStoreInstaller : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = AndroidKeyStoreProvider.install()
}

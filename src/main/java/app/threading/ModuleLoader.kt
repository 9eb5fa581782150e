package app.threading

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.dynamite.zzq
import java.lang.reflect.InvocationTargetException

/**
 * The module-loading state and steps of Play Services' DynamiteModule (play-services-basement),
 * reached by reflection because DynamiteModule keeps them private.
 */
object ModuleLoader {
    private const val MODULE_ID = "com.google.android.gms.cronet_dynamite"

    private fun field(name: String) =
        DynamiteModule::class.java.getDeclaredField(name).apply { isAccessible = true }

    private fun call(name: String, types: Array<Class<*>>, vararg args: Any?): Any? {
        val method = DynamiteModule::class.java.getDeclaredMethod(name, *types)
        method.isAccessible = true
        try {
            return method.invoke(null, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    }

    /** Whether the V2 loader is used; null until probed. */
    var useV2: Boolean?
        get() = field("zzb").get(null) as Boolean?
        set(value) = field("zzb").set(null, value)

    /** Path of the remote module found by the last version query. */
    val modulePath: String?
        get() = field("zzc").get(null) as String?

    /** Set when the system class loader must be used instead of a module loader. */
    val forceSystemLoader: Boolean
        get() = field("zzd").getBoolean(null)

    /** Per-thread start time of the current load request. */
    @Suppress("UNCHECKED_CAST")
    val requestTime: ThreadLocal<Long>
        get() = field("zzh").get(null) as ThreadLocal<Long>

    /** Per-thread holder of the cursor kept from a remote version query. */
    @JvmField
    val cursorHolders = ThreadLocal<CursorHolder>()

    /** Installs the given class loader as DynamiteModule's module loader. */
    fun installLoader(loader: ClassLoader) {
        call("zzd", arrayOf(ClassLoader::class.java), loader)
    }

    /**
     * Asks the remote module provider for the module's version. DynamiteModule's last flag tells
     * whether the V2 loader is already chosen (false while it is still being probed).
     */
    fun queryRemoteVersion(context: Context, forceStaging: Boolean): Int =
        call(
            "zzb", arrayOf(Context::class.java, String::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!),
            context, MODULE_ID, forceStaging, useV2 == true
        ) as Int

    /** The IDynamite loader of Google Play services, or null when there is none. */
    fun getLoader(context: Context): zzq? =
        call("zzg", arrayOf(Context::class.java), context) as zzq?
}

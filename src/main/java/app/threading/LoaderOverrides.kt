package app.threading

/** A module class loader set aside by Play Services (dynamite zzb), if any. */
object LoaderOverrides {
    fun find(): ClassLoader? = com.google.android.gms.dynamite.zzb.zza()
}

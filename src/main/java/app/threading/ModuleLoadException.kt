package app.threading

/** A module that can't be loaded: Play Services' DynamiteModule.LoadingException. */
typealias ModuleLoadException = com.google.android.gms.dynamite.DynamiteModule.LoadingException

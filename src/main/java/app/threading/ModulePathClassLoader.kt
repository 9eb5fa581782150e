package app.threading

import dalvik.system.PathClassLoader

/**
 * Loads a dynamite module's classes from its path before asking the parent, except the platform's
 * java.* and android.* classes (the package-private loader of Play Services' dynamite package).
 */
class ModulePathClassLoader(path: String?, parent: ClassLoader) : PathClassLoader(path, parent) {
    override fun loadClass(name: String, resolve: Boolean): Class<*> {
        if (!name.startsWith("java.") && !name.startsWith("android.")) {
            try {
                return findClass(name)
            } catch (ignored: ClassNotFoundException) {
            }
        }
        return super.loadClass(name, resolve)
    }
}

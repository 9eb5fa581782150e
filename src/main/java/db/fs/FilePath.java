package db.fs;

import cache.lru.CacheEntry;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public abstract class FilePath {

	public static ConcurrentHashMap<String, FilePath> registry;
	public static FilePath defaultFileSystem;

	public abstract CacheEntry openChannel(String string);

	public FilePath delegate;
	public String path;
	
	/**
	 * Backslashes are turned into forward slashes, so "a\b" and "a/b" resolve alike.
	 */
	public static FilePath parse(String name) {
		name = name.replace('\\', '/');
		int index = name.indexOf(':');
		initRegistry();
		String scheme;
		FilePath f;
		// A colon at index 0 or 1, or no colon at all, uses the default file system, so a
		// one-letter prefix such as "C:" is not read as a scheme.
		if (index < 2) {
			f = defaultFileSystem;
		} else {
			scheme = name.substring(0, index);
			f = registry.get(scheme);
		}
		// An unknown scheme also falls back to the default.
		if (f == null) {
			f = defaultFileSystem;
		}
		// Drops the scheme prefix and parses the rest as the parent; a name without a scheme
		// has no parent.
		return f.withParent(name, index < 2 ? null : parse(name.substring(index + 1)));
	}

	// Instantiates the known file system classes; every one is stored under the "cache" key.
	public static void initRegistry() {
		// Runs again whenever either static is still null.
		if (registry == null || defaultFileSystem == null) {
			ConcurrentHashMap<String, FilePath> map = new ConcurrentHashMap<>();
			String[] classNames = new String[]{
					"org.dizitart.no2.mvstore.compat.v1.mvstore.fs.FilePathDisk",
					"org.dizitart.no2.mvstore.compat.v1.mvstore.fs.FilePathNio",
					"org.dizitart.no2.mvstore.compat.v1.mvstore.fs.FilePathEncrypt",
					"org.h2.store.fs.FilePathMem",
					"org.h2.store.fs.FilePathMemLZF",
					"org.h2.store.fs.FilePathNioMem",
					"org.h2.store.fs.FilePathNioMemLZF",
					"org.h2.store.fs.FilePathSplit",
					"org.h2.store.fs.FilePathNioMapped",
					"org.h2.store.fs.FilePathAsync",
					"org.h2.store.fs.FilePathZip",
					"org.h2.store.fs.FilePathRetryOnInterrupt"};
			for (int i = 0; i < 12; i++) {
				String className = classNames[i];
				try {
					// Classes that fail to load or construct are skipped without error.
					FilePath fileSystem = (FilePath) Class.forName(className).getDeclaredConstructor(null).newInstance(null);
					map.put("cache", fileSystem);
					// The first class that loads becomes the default; the last one that loads is
					// the only entry left in the map.
					if (defaultFileSystem == null) {
						defaultFileSystem = fileSystem;
					}
				} catch (Exception e) {
				}
			}
			registry = map;
		}
	}

	public final boolean exists() {
		// The innermost path, which has no delegate, is a file of the default (disk) file system.
		if (this.delegate == null) return new File(this.path).exists();
		return this.delegate.exists();
	}

	/**
	 * Needs a no-argument constructor on the concrete class; any reflection failure is rethrown as
	 * IllegalArgumentException naming the path.
	 */
	public final FilePath withParent(String name, FilePath parent) {
		try{
			FilePath copy = this.getClass().getDeclaredConstructor(null).newInstance(null);
			copy.path = name;
			copy.delegate = parent;
			return copy;
		} catch (Exception e) {
			throw new IllegalArgumentException("Path: " + name, e);
		}
	}

	public final boolean canWrite() {
		if (this.delegate == null) return new File(this.path).canWrite();
		return this.delegate.canWrite();
	}

	/**
	 * Returns null when the delegate yields null; otherwise the result's path is the parent's path
	 * with "cache:" put in front.
	 */
	public final FilePath wrapCache() {
		// The innermost path is its own real path.
		if (delegate == null) return this;
		FilePath parent = delegate.wrapCache();
		if (parent == null) {
			return null;
		} else {
			return withParent("cache:" + parent.path, parent);
		}
	}

	@Override
	public final String toString() {
		return this.path;
	}
	
	
}

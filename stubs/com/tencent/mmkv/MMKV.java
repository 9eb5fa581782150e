// Stand-in for MMKV (com.tencent:mmkv). The served library keeps its store in a native engine (libmmkv.so,
// built for Android), which a JVM host cannot load. This one keeps each store in a file under
// <files dir>/mmkv, written through on every change and read again when another process changed it.
// Values keep their type; a Parcelable is kept as its marshalled Parcel, read back through its CREATOR,
// as MMKV does. The crypt key is not applied: the stored file is plain.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();
    private long loadedStamp = -1;

    private MMKV(File file) {
        this.file = file;
    }

    /** Sets the folder of the stores (<files dir>/mmkv) and returns it. */
    public static String initialize(Context context, MMKVLogLevel logLevel) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    /** The default store ("mmkv.default"); [mode] and [cryptKey] do not change how it is kept here. */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        synchronized (instances) {
            File file = new File(rootDir, "mmkv.default");
            MMKV kv = instances.get(file.getPath());
            if (kv == null) {
                kv = new MMKV(file);
                instances.put(file.getPath(), kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "i" + value);
    }

    public boolean encode(String key, long value) {
        return put(key, "l" + value);
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            remove(key);
            return true;
        }
        return put(key, "s" + value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            remove(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, "p" + Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, 'b');
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key, 'i');
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key, 'l');
        if (v == null) v = get(key, 'i');
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public String decodeString(String key) {
        return get(key, 's');
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String v = get(key, 'p');
        if (v == null || tClass == null) return null;
        byte[] bytes = Base64.decode(v, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator == null ? null : creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("MMKV: " + tClass.getName() + " has no CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public MMKV remove(String key) {
        synchronized (this) {
            reload();
            if (values.remove(key) != null) save();
        }
        return this;
    }

    private String get(String key, char type) {
        if (key == null) return null;
        synchronized (this) {
            reload();
            String v = values.getProperty(key);
            return v != null && !v.isEmpty() && v.charAt(0) == type ? v.substring(1) : null;
        }
    }

    private boolean put(String key, String typed) {
        if (key == null) return false;
        synchronized (this) {
            reload();
            values.setProperty(key, typed);
            return save();
        }
    }

    /** Reads the file again when it changed since it was last read or written (another process wrote it). */
    private void reload() {
        long stamp = file.exists() ? file.lastModified() ^ file.length() : 0;
        if (stamp == loadedStamp) return;
        values.clear();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV: cannot read " + file, e);
            }
        }
        loadedStamp = stamp;
    }

    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        if (!tmp.renameTo(file)) return false;
        loadedStamp = file.lastModified() ^ file.length();
        return true;
    }
}

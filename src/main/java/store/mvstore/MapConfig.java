package store.mvstore;

import java.util.HashSet;

public final class MapConfig implements ba.c_2 {
    public HashSet indexes = new HashSet();
    public String name;
    public boolean readOnly;
    public int cacheSize;
    public boolean compressed;
    public int pageSplitSize;
    public int autoCommitDelay;
    public int retentionVersions;

    @Override
    public final MapConfig clone() {
        MapConfig mapConfig = new MapConfig();
        // The index set is copied so the clone and the original can change indexes separately.
        // Every other field is a value or a String.
        mapConfig.indexes = new HashSet(this.indexes);
        mapConfig.name = this.name;
        mapConfig.cacheSize = this.cacheSize;
        mapConfig.readOnly = this.readOnly;
        mapConfig.compressed = this.compressed;
        mapConfig.pageSplitSize = this.pageSplitSize;
        mapConfig.autoCommitDelay = this.autoCommitDelay;
        mapConfig.retentionVersions = this.retentionVersions;
        return mapConfig;
    }
}

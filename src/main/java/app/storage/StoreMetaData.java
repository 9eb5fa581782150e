/*
 * Value holder for store metadata: a creation time, store and nitrite version strings, and a
 * schema number, each of which may be null. equals and hashCode use the same four fields and treat
 * null as a value of its own. Two instances whose fields all match, nulls included, are therefore
 * equal and hash alike, so they behave as one key in maps and sets. toString lists the fields in
 * declaration order.
 */
package app.storage;

public final class StoreMetaData {
    /**
     * Fields are public and mutable, so changing one after the object is placed in a hash-based
     * collection changes its hash code.
     */
    public Long createTime;
    public String storeVersion;
    public String nitriteVersion;
    public Integer schemaVersion;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StoreMetaData)) {
            return false;
        }
        StoreMetaData other = (StoreMetaData) o;
        Long createTime = this.createTime;
        Long otherCreateTime = other.createTime;
        // Each field test is null-safe: it passes when both values are null or equals holds, and
        // the first mismatch returns false.
        if (createTime == null ? otherCreateTime != null : !createTime.equals(otherCreateTime)) {
            return false;
        }
        Integer schemaVersion = this.schemaVersion;
        Integer otherSchemaVersion = other.schemaVersion;
        if (schemaVersion == null ? otherSchemaVersion != null : !schemaVersion.equals(otherSchemaVersion)) {
            return false;
        }
        String storeVersion = this.storeVersion;
        String otherStoreVersion = other.storeVersion;
        if (storeVersion == null ? otherStoreVersion != null : !storeVersion.equals(otherStoreVersion)) {
            return false;
        }
        String nitriteVersion = this.nitriteVersion;
        String otherNitriteVersion = other.nitriteVersion;
        if (nitriteVersion == null ? otherNitriteVersion != null : !nitriteVersion.equals(otherNitriteVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long createTime = this.createTime;
        // Starts from 1 * 59 plus the createTime hash, uses 43 for any null field and multiplies
        // by 59 before adding each later field. With all four fields null the steps are 102, 6061,
        // 357642 and 21100921.
        int result = (createTime == null ? 43 : createTime.hashCode()) + 59;
        Integer schemaVersion = this.schemaVersion;
        result = result * 59 + (schemaVersion == null ? 43 : schemaVersion.hashCode());
        String storeVersion = this.storeVersion;
        result = result * 59 + (storeVersion == null ? 43 : storeVersion.hashCode());
        String nitriteVersion = this.nitriteVersion;
        return result * 59 + (nitriteVersion != null ? nitriteVersion.hashCode() : 43);
    }

    @Override
    public final String toString() {
        Long createTime = this.createTime;
        String storeVersion = this.storeVersion;
        String nitriteVersion = this.nitriteVersion;
        Integer schemaVersion = this.schemaVersion;
        return "StoreMetaData(createTime=" + createTime + ", storeVersion=" + storeVersion + ", nitriteVersion="
                + nitriteVersion + ", schemaVersion=" + schemaVersion + ")";
    }
}

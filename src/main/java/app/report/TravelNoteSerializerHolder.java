package app.report;

import w8.b;

public final class TravelNoteSerializerHolder {

    /**
     * Returns the shared SyncDataSetEntitySerializer.INSTANCE on every call. No new instance is
     * created.
     */
    public final b serializer() {
        return SyncDataSetEntitySerializer.INSTANCE;
    }
}

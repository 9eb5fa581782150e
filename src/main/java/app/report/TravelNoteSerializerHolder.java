/*
 * Supplies the KSerializer that SyncDataSetEntity's companion object provides, for kotlinx
 * serialization.
 */
package app.report;

import kotlinx.serialization.KSerializer;

public final class TravelNoteSerializerHolder {

    public final KSerializer serializer() {
        return com.seldevex.datasource.local.dao.SyncDataSetEntity.Companion.serializer();
    }
}

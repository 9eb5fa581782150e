/*
 * Hands out ItemListBean's kotlinx serializer by delegating to its companion.
 */
package app.backup;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return com.seldevex.datasource.local.ItemListBean.Companion.serializer();
    }
}

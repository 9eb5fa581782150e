/*
 * Default guard that treats its implementer as Nitrite and throws NitriteException when the store
 * is missing or closed.
 */
package app.store;

import org.dizitart.no2.Nitrite;
import org.dizitart.no2.store.NitriteStore;

import org.dizitart.no2.exceptions.NitriteException;

public interface StoreGuard extends AutoCloseable {

  default void checkOpened() {
    // An implementer that is not Nitrite fails here with ClassCastException.
    NitriteStore store = ((Nitrite) this).getStore();
    if (store == null || store.isClosed()) {
      throw new NitriteException("Store is closed");
    }
  }
}

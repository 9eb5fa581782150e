package app.store;

import app.storage.BaseStore;

import exceptions.NitriteException;

public interface StoreGuard extends AutoCloseable {

  default void checkOpened() {
    // Implementors must also be StoreContext, or this cast throws ClassCastException.
    BaseStore store = ((StoreContext) this).store;
    if (store == null || store.isClosed()) {
      throw new NitriteException("Store is closed");
    }
  }
}

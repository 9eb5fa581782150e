/*
 * Holds the database configuration and coordinates it with a PluginManager, which is built in the
 * constructor with this config. The plugin manager owns the storage engine and a map of indexers
 * keyed by index type name. initialize must run after plugins are loaded: it requires a store,
 * initializes it with the config held by the plugin manager, then attaches every registered
 * indexer. close is delegated to the plugin manager.
 */
package app.store;

import org.slf4j.LoggerFactory;

import exceptions.IndexNotFoundException;
import exceptions.NitriteException;

import org.dizitart.no2.common.Constants;

import plugins.PluginManager;

import app.storage.BaseStore;

import index.IndexType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class NitriteConfig implements AutoCloseable {
  /**
   * Fixed to "." by the static initializer below.
   */
  public static final String separator;

  static {
    LoggerFactory.getLogger("nitrite");
    separator = ".";
  }

  public final PluginManager pluginManager;
  /**
   * Set to true at the start of initialize, before the store check.
   */
  public boolean configured = false;

  public final Integer schemaVersion = Constants.INITIAL_SCHEMA_VERSION;

  public final ArrayList entityConverters = new ArrayList<>();
  public final HashMap migrations = new HashMap<>();

  public NitriteConfig() {
    this.pluginManager = new PluginManager(this);
  }

  @Override
  public final String toString() {
    boolean configured = this.configured;
    PluginManager pluginManager = this.pluginManager;
    ArrayList entityConverters = this.entityConverters;
    HashMap migrations = this.migrations;
    Integer schemaVersion = this.schemaVersion;
    return "NitriteConfig(configured="
        + configured
        + ", pluginManager="
        + pluginManager
        + ", entityConverters="
        + entityConverters
        + ", migrations="
        + migrations
        + ", schemaVersion="
        + schemaVersion
        + ", repositoryTypeValidationDisabled="
        + false
        + ")";
  }

  public final IndexType getIndexType(String indexType) {
    // Looked up by the exact key; an unknown type throws IndexNotFoundException instead of
    // returning null.
    IndexType result = (IndexType) this.pluginManager.indexers.get(indexType);
    if (result == null) {
      String message = "No indexer found for index type " + indexType;
      throw new IndexNotFoundException(message);
    } else {
      // Each lookup attaches this config to the indexer again before returning it.
      result.attach(this);
      return result;
    }
  }

  public final void initialize() {
    this.configured = true;
    PluginManager pluginManager = this.pluginManager;
    BaseStore store = pluginManager.store;
    if (store == null) {
      // The missing store stops initialization, so no indexer is attached.
      PluginManager.log.error(
          "No storage engine found. Please ensure that a storage module has been loaded properly");
      throw new NitriteException("No nitrite storage engine found");
    }
    NitriteConfig config = pluginManager.nitriteConfig;
    // The store is initialized before any indexer is attached.
    store.initialize(config);
    HashMap indexers = pluginManager.indexers;
    if (!indexers.isEmpty()) {
      for (IndexType indexer : (Collection<IndexType>) indexers.values()) {
        indexer.attach(config);
      }
    }
  }

  @Override
  public final void close() {
    if (this.pluginManager != null) {
      this.pluginManager.close();
    }
  }
}

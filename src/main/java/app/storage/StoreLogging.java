/*
 * Loading this class asks SLF4J for its logger once and keeps no reference.
 */
package app.storage;

import org.slf4j.LoggerFactory;

public final class StoreLogging {
    static {
        LoggerFactory.getLogger(StoreLogging.class);
    }
}

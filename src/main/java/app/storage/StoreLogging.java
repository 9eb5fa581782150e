package app.storage;

import logging.LogFactory;

public final class StoreLogging {
    static {
        // The logger is fetched once, when the class is first initialized, and not kept.
        LogFactory.getLogger(StoreLogging.class);
    }
}

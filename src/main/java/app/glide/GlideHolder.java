package app.glide;

import app.adapter.EventBus;

public abstract class GlideHolder {
    public static SingletonProvider sharedInstance;

    static {
        // Runs once at class load; it does not assign sharedInstance.
        EventBus.create(new SingletonProvider(0));
    }
}

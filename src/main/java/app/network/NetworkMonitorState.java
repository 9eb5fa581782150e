package app.network;

/** An entry of app.converter.TransformerRegistry: whether it is registered, and its place in the order. */
public final class NetworkMonitorState {
    public boolean registered;
    public int order;
}

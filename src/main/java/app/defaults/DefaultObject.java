package app.defaults;

// DefaultObject类
public final class DefaultObject extends BaseObject {
    
    // DefaultObject的实例
    public static final DefaultObject INSTANCE = new DefaultObject();
}

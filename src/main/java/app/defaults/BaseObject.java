package app.defaults;

/** The supertype of DefaultObject; it declares no member of its own. Written from its subclass. */
public abstract class BaseObject {
}

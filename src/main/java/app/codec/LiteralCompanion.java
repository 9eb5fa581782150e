package app.codec;

public final class LiteralCompanion {
    /**
     * Returns B8.A_2.a, the class that Literal names in its w8.f annotation.
     */
    public final w8.b serializer() {
        return B8.A_2.a;
    }
}

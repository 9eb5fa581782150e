package app.codec;

public final class MapCompanion {
    /**
     * Returns B8.m_2.a, the class that ContentBase names in its w8.f annotation.
     */
    public final w8.b serializer() {
        return B8.m_2.a;
    }
}

/*
 * Declares an int-returning compare of two values and further untyped operations taking H2's
 * WriteBuffer, java.nio's ByteBuffer, value arrays and lengths.
 */
package Z9;

import java.nio.ByteBuffer;

import org.h2.mvstore.WriteBuffer;

public interface a_2 {
    int compare(Object first, Object second);

    int d(Object value);

    void b(WriteBuffer buffer, Object[] values, int length);

    void a(ByteBuffer buffer, Object[] values, int length);

    void c(WriteBuffer buffer, Object value);
}

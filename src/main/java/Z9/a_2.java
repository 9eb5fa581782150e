package Z9;

import java.nio.ByteBuffer;

import app.entity.s_2;

/**
 * Pairs a comparison with operations on either an app.entity.s_2 or a ByteBuffer. Methods b and a
 * take the same array and length arguments.
 */
public interface a_2 {
    int compare(Object first, Object second);

    int d(Object value);

    void b(s_2 buffer, Object[] values, int length);

    void a(ByteBuffer buffer, Object[] values, int length);

    void c(s_2 buffer, Object value);
}

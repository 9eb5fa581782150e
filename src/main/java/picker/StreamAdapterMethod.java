package picker;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * An adapter method that works on the stream itself: kind 0 is {@code void toJson(JsonWriter, T, delegates...)},
 * kind 1 is {@code R fromJson(JsonReader, delegates...)} (two of Moshi's anonymous AdapterMethods).
 */
final class StreamAdapterMethod extends AdapterMethod {
    private final int kind;

    StreamAdapterMethod(Type type, Set<? extends Annotation> annotations, Object adapter, Method method,
            int parameterCount, int adaptersOffset, boolean nullable, int kind) {
        super(type, annotations, adapter, method, parameterCount, adaptersOffset, nullable);
        this.kind = kind;
    }

    @Override
    public void toJson(Moshi moshi, JsonWriter writer, Object value) throws IOException, InvocationTargetException {
        if (kind != 0) {
            super.toJson(moshi, writer, value);
            return;
        }
        invoke(writer, value);
    }

    @Override
    public Object fromJson(Moshi moshi, JsonReader reader) throws IOException, InvocationTargetException {
        if (kind != 1) {
            return super.fromJson(moshi, reader);
        }
        return invoke(reader);
    }
}

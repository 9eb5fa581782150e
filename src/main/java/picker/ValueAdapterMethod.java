package picker;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * An adapter method that converts a value: kind 0 is {@code R toJson(T value)}, whose result the return type's
 * adapter writes; kind 1 is {@code R fromJson(T value)}, fed by the parameter type's adapter (two of Moshi's
 * anonymous AdapterMethods).
 */
final class ValueAdapterMethod extends AdapterMethod {
    private final Type[] parameterTypes;
    private final Type returnType;
    private final Set<? extends Annotation> qualifierAnnotations;
    private final Set<? extends Annotation> returnTypeAnnotations;
    private final int kind;
    private JsonAdapter<Object> delegate;

    ValueAdapterMethod(Type type, Set<? extends Annotation> annotations, Object adapter, Method method,
            int parameterCount, boolean nullable, Type[] parameterTypes, Type returnType,
            Set<? extends Annotation> qualifierAnnotations, Set<? extends Annotation> returnTypeAnnotations, int kind) {
        super(type, annotations, adapter, method, parameterCount, 1, nullable);
        this.parameterTypes = parameterTypes;
        this.returnType = returnType;
        this.qualifierAnnotations = qualifierAnnotations;
        this.returnTypeAnnotations = returnTypeAnnotations;
        this.kind = kind;
    }

    @Override
    public void bind(Moshi moshi, JsonAdapter.Factory factory) {
        super.bind(moshi, factory);
        boolean same = Types.equals(parameterTypes[0], returnType) && qualifierAnnotations.equals(returnTypeAnnotations);
        if (kind == 0) {
            delegate = same
                    ? moshi.nextAdapter(factory, returnType, returnTypeAnnotations)
                    : moshi.adapter(returnType, returnTypeAnnotations);
        } else {
            delegate = same
                    ? moshi.nextAdapter(factory, parameterTypes[0], qualifierAnnotations)
                    : moshi.adapter(parameterTypes[0], qualifierAnnotations);
        }
    }

    @Override
    public void toJson(Moshi moshi, JsonWriter writer, Object value) throws IOException, InvocationTargetException {
        if (kind != 0) {
            super.toJson(moshi, writer, value);
            return;
        }
        Object intermediate = invoke(value);
        delegate.toJson(writer, intermediate);
    }

    @Override
    public Object fromJson(Moshi moshi, JsonReader reader) throws IOException, InvocationTargetException {
        if (kind != 1) {
            return super.fromJson(moshi, reader);
        }
        Object intermediate = delegate.fromJson(reader);
        return invoke(intermediate);
    }
}

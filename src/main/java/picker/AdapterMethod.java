package picker;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * One @ToJson or @FromJson method of an adapter object, as JsonAdapterRegistry.addAdapter finds it (Moshi's
 * AdapterMethodsFactory.AdapterMethod, which the library keeps package-private): the type and qualifiers it
 * handles, and the delegate adapters its trailing JsonAdapter parameters receive.
 */
abstract class AdapterMethod {
    final Type type;
    final Set<? extends Annotation> annotations;
    final Object adapter;
    final Method method;
    final int adaptersOffset;
    final JsonAdapter<?>[] jsonAdapters;
    final boolean nullable;

    AdapterMethod(Type type, Set<? extends Annotation> annotations, Object adapter, Method method,
            int parameterCount, int adaptersOffset, boolean nullable) {
        this.type = Util.canonicalize(type);
        this.annotations = annotations;
        this.adapter = adapter;
        this.method = method;
        this.adaptersOffset = adaptersOffset;
        this.jsonAdapters = new JsonAdapter[parameterCount - adaptersOffset];
        this.nullable = nullable;
    }

    public void bind(Moshi moshi, JsonAdapter.Factory factory) {
        if (jsonAdapters.length > 0) {
            Type[] parameterTypes = method.getGenericParameterTypes();
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            for (int i = adaptersOffset, size = parameterTypes.length; i < size; i++) {
                Type type = ((ParameterizedType) parameterTypes[i]).getActualTypeArguments()[0];
                Set<? extends Annotation> jsonAnnotations = Util.jsonAnnotations(parameterAnnotations[i]);
                jsonAdapters[i - adaptersOffset] =
                        Types.equals(this.type, type) && annotations.equals(jsonAnnotations)
                                ? moshi.nextAdapter(factory, type, jsonAnnotations)
                                : moshi.adapter(type, jsonAnnotations);
            }
        }
    }

    public void toJson(Moshi moshi, JsonWriter writer, Object value) throws IOException, InvocationTargetException {
        throw new AssertionError();
    }

    public Object fromJson(Moshi moshi, JsonReader reader) throws IOException, InvocationTargetException {
        throw new AssertionError();
    }

    protected Object invoke(Object a1) throws InvocationTargetException {
        Object[] args = new Object[1 + jsonAdapters.length];
        args[0] = a1;
        System.arraycopy(jsonAdapters, 0, args, 1, jsonAdapters.length);
        try {
            return method.invoke(adapter, args);
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        }
    }

    protected Object invoke(Object a1, Object a2) throws InvocationTargetException {
        Object[] args = new Object[2 + jsonAdapters.length];
        args[0] = a1;
        args[1] = a2;
        System.arraycopy(jsonAdapters, 0, args, 2, jsonAdapters.length);
        try {
            return method.invoke(adapter, args);
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        }
    }
}

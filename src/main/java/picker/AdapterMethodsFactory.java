package picker;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

/**
 * The factory JsonAdapterRegistry.addAdapter registers for one adapter object (Moshi's AdapterMethodsFactory,
 * package-private in the library): it answers the types its @ToJson and @FromJson methods handle, and leaves the
 * missing direction to the next adapter.
 */
final class AdapterMethodsFactory implements JsonAdapter.Factory {
    private final List<AdapterMethod> toAdapters;
    private final List<AdapterMethod> fromAdapters;

    AdapterMethodsFactory(List<AdapterMethod> toAdapters, List<AdapterMethod> fromAdapters) {
        this.toAdapters = toAdapters;
        this.fromAdapters = fromAdapters;
    }

    @Override
    public JsonAdapter<?> create(final Type type, final Set<? extends Annotation> annotations, final Moshi moshi) {
        final AdapterMethod toAdapter = get(toAdapters, type, annotations);
        final AdapterMethod fromAdapter = get(fromAdapters, type, annotations);
        if (toAdapter == null && fromAdapter == null) return null;

        final JsonAdapter<Object> delegate;
        if (toAdapter == null || fromAdapter == null) {
            try {
                delegate = moshi.nextAdapter(this, type, annotations);
            } catch (IllegalArgumentException e) {
                String missingAnnotation = toAdapter == null ? "@ToJson" : "@FromJson";
                throw new IllegalArgumentException("No " + missingAnnotation + " adapter for "
                        + Util.typeAnnotatedWithAnnotations(type, annotations), e);
            }
        } else {
            delegate = null;
        }

        if (toAdapter != null) toAdapter.bind(moshi, this);
        if (fromAdapter != null) fromAdapter.bind(moshi, this);

        return new JsonAdapter<Object>() {
            @Override
            public void toJson(JsonWriter writer, Object value) throws IOException {
                if (toAdapter == null) {
                    delegate.toJson(writer, value);
                } else if (!toAdapter.nullable && value == null) {
                    writer.nullValue();
                } else {
                    try {
                        toAdapter.toJson(moshi, writer, value);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof IOException) throw (IOException) cause;
                        throw new JsonDataException(cause + " at " + writer.getPath(), cause);
                    }
                }
            }

            @Override
            public Object fromJson(JsonReader reader) throws IOException {
                if (fromAdapter == null) {
                    return delegate.fromJson(reader);
                } else if (!fromAdapter.nullable && reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull();
                    return null;
                } else {
                    try {
                        return fromAdapter.fromJson(moshi, reader);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof IOException) throw (IOException) cause;
                        throw new JsonDataException(cause + " at " + reader.getPath(), cause);
                    }
                }
            }

            @Override
            public String toString() {
                return "JsonAdapter" + annotations + "(" + type + ")";
            }
        };
    }

    /** The method in the list that handles this type with exactly these qualifiers, or null. */
    static AdapterMethod get(List<AdapterMethod> adapterMethods, Type type, Set<? extends Annotation> annotations) {
        for (int i = 0, size = adapterMethods.size(); i < size; i++) {
            AdapterMethod adapterMethod = adapterMethods.get(i);
            if (Types.equals(adapterMethod.type, type) && adapterMethod.annotations.equals(annotations)) {
                return adapterMethod;
            }
        }
        return null;
    }
}

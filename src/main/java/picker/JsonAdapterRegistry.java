/*
 * Holds a list that starts either empty or with one placeholder item, and builds adapter-method
 * factories by scanning an object's class hierarchy for @ToJson and @FromJson methods. addAdapter
 * sorts each annotated method into a stream form (writer or reader plus delegate adapters) or a
 * single-value form. It rejects bad signatures and duplicate targets, then inserts one
 * AdapterMethodsFactory at nextIndex. nextIndex is plain mutable state that advances by one on
 * every successful call.
 */
package picker;

import com.squareup.moshi.ToJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class JsonAdapterRegistry {
    /**
     * Raw list that holds the constructor's seed entry, if any, together with each factory added
     * later.
     */
    public final ArrayList adapters;
    /**
     * Insert position for the next factory, incremented after each insert.
     */
    public int nextIndex;

    /**
     * Kind 1 starts with an empty list and inserts at position 0. Any other kind seeds one
     * PickerPlaceholderItem and sets the insert position to 9.
     */
    public JsonAdapterRegistry(int kind) {
        switch (kind) {
            case 1:
                this.adapters = new ArrayList<>();
                nextIndex = 0;
                break;
            default:
                nextIndex = 9;
                adapters = CollectionsKt.arrayListOf(
                    new PickerPlaceholderItem()
                );
                break;
        }
    }


    /** Removes [item] from the held list; true when it was there. */
    public boolean remove(Object item) {
        return adapters.remove(item);
    }

    /**
     * Both method lists are local, so conflicts are only checked among the methods of this one
     * object, never against factories added earlier. Any IllegalArgumentException is thrown before
     * the insert, so on failure nothing is added and nextIndex stays the same.
     */
    public void addAdapter(Object adapter) {
        var toAdapters = new ArrayList<AdapterMethod>();
        var fromAdapters = new ArrayList<AdapterMethod>();
        // Walks from the runtime class up to, but not including, Object, so annotated methods
        // declared in superclasses count too. getDeclaredMethods also returns private methods,
        // which is why setAccessible is called on each match.
        for (Class<?> type = adapter.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (var method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(ToJson.class)) {
                    method.setAccessible(true);
                    Type returnType = method.getGenericReturnType();
                    Type[] parameterTypes = method.getGenericParameterTypes();
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    // writer form: every parameter after the value has to be a delegate adapter
                    var delegatesOnly = false;
                    // Example: void toJson(JsonWriter w, Foo f, JsonAdapter<Bar> d) passes,
                    // because it has 3 parameters, JsonWriter first, a void return, and index 2
                    // parameterized on JsonAdapter. With exactly 2 parameters the loop never runs
                    // and the flag stays true.
                    if (parameterTypes.length >= 2
                            && parameterTypes[0] == JsonWriter.class
                            && returnType == void.class) {
                        delegatesOnly = true;
                        for (var i = 2; i < parameterTypes.length; i++) {
                            Type type1 = parameterTypes[i];
                            // A raw JsonAdapter parameter is a plain Class, not a
                            // ParameterizedType, so it fails this test.
                            if (!(type1 instanceof ParameterizedType)
                                    || ((ParameterizedType) type1).getRawType() != JsonAdapter.class) {
                                delegatesOnly = false;
                                break;
                            }
                        }
                    }
                    AdapterMethod tuple;
                    if (delegatesOnly) {
                        // In the writer form, qualifiers come from the value parameter at index 1,
                        // not from the method.
                        var delegateQualifiers =
                                Util.jsonAnnotations(parameterAnnotations[1]);
                        // The 2 matches the index where the delegate scan began. The final 0 is
                        // the spot where the @FromJson branch passes 1.
                        tuple = new StreamAdapterMethod(parameterTypes[1],
                                delegateQualifiers,
                                adapter,
                                method,
                                parameterTypes.length,
                                2,
                                true,
                                0);
                    } else if (parameterTypes.length == 1 && returnType != void.class) {
                        // Value form, for example String toJson(Foo f): one parameter and a
                        // non-void return. A signature such as void toJson(Foo f) matches neither
                        // form and reaches the exception.
                        var toQualifiers = Util.jsonAnnotations(method.getAnnotations());
                        var delegateQualifiers =
                                Util.jsonAnnotations(parameterAnnotations[0]);

                        var isNullable = false;
                        // Matches any annotation whose simple name is Nullable, whatever its
                        // package.
                        for (Annotation annotation : parameterAnnotations[0]) {
                            if (annotation.annotationType().getSimpleName().equals("Nullable")) {
                                isNullable = true;
                                break;
                            }
                        }
                        boolean isNullable0 = isNullable;
                        tuple = new ValueAdapterMethod(parameterTypes[0],
                                delegateQualifiers,
                                adapter,
                                method,
                                parameterTypes.length,
                                isNullable0,
                                parameterTypes,
                                returnType,
                                delegateQualifiers,
                                toQualifiers,
                                0);
                    } else {
                        throw new IllegalArgumentException(
                                "Unexpected signature for "
                                        + method
                                        + ".\n"
                                        + "@ToJson method signatures may have one of the following structures:\n"
                                        + "    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n"
                                        + "    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n"
                                        + "    <any access modifier> R toJson(T value) throws <any>;\n");
                    }
                    // The lookup is keyed on the target type plus its qualifier annotations. A
                    // second method with the same key throws, even when the two methods differ in
                    // form.
                    var conflict = AdapterMethodsFactory.get(toAdapters, tuple.type, tuple.annotations);
                    if (conflict != null) {
                        throw new IllegalArgumentException(
                                "Conflicting @ToJson methods:\n"
                                        + "    "
                                        + conflict.method
                                        + "\n"
                                        + "    "
                                        + tuple.method);
                    }

                    toAdapters.add(tuple);
                }

                // A method carrying both annotations is processed by both blocks independently.
                if (method.isAnnotationPresent(FromJson.class)) {
                    method.setAccessible(true);
                    Type returnType = method.getGenericReturnType();
                    var fromQualifiers =
                            Util.jsonAnnotations(method.getAnnotations());
                    Type[] parameterTypes = method.getGenericParameterTypes();
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    // reader form: every parameter after the reader has to be a delegate adapter
                    var delegatesOnly = false;
                    // Example: Foo fromJson(JsonReader r) has one parameter and a non-void return,
                    // so it would also fit the value form. It becomes a stream method because this
                    // test is checked first.
                    if (parameterTypes.length >= 1
                            && parameterTypes[0] == JsonReader.class
                            && returnType != void.class) {
                        delegatesOnly = true;
                        for (var i = 1; i < parameterTypes.length; i++) {
                            Type type1 = parameterTypes[i];
                            if (!(type1 instanceof ParameterizedType)
                                    || ((ParameterizedType) type1).getRawType() != JsonAdapter.class) {
                                delegatesOnly = false;
                                break;
                            }
                        }
                    }
                    AdapterMethod tuple;
                    if (delegatesOnly) {
                        // Unlike the writer form, the key here comes from the return type and the
                        // method's own qualifiers.
                        tuple = new StreamAdapterMethod(returnType,
                                fromQualifiers,
                                adapter,
                                method,
                                parameterTypes.length,
                                1,
                                true,
                                1);
                    } else if (parameterTypes.length == 1 && returnType != void.class) {
                        // Example: Foo fromJson(String s). The parameter's qualifiers are passed
                        // as one set and the method's qualifiers as the other.
                        var fromQualifiers1 =
                                Util.jsonAnnotations(parameterAnnotations[0]);

                        var isNullable = false;
                        for (Annotation annotation : parameterAnnotations[0]) {
                            if (annotation.annotationType().getSimpleName().equals("Nullable")) {
                                isNullable = true;
                                break;
                            }
                        }
                        boolean isNullable0 = isNullable;
                        tuple = new ValueAdapterMethod(returnType,
                                fromQualifiers,
                                adapter,
                                method,
                                parameterTypes.length,
                                isNullable0,
                                parameterTypes,
                                returnType,
                                fromQualifiers1,
                                fromQualifiers,
                                1);
                    } else {
                        throw new IllegalArgumentException(
                                "Unexpected signature for "
                                        + method
                                        + ".\n"
                                        + "@FromJson method signatures may have one of the following structures:\n"
                                        + "    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n"
                                        + "    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n"
                                        + "    <any access modifier> R fromJson(T value) throws <any>;\n");
                    }
                    // Conflicts among readers are keyed on the return type and the method
                    // qualifiers.
                    var conflict = AdapterMethodsFactory.get(fromAdapters, tuple.type, tuple.annotations);
                    if (conflict != null) {
                        throw new IllegalArgumentException(
                                "Conflicting @FromJson methods:\n"
                                        + "    "
                                        + conflict.method
                                        + "\n"
                                        + "    "
                                        + tuple.method);
                    }

                    fromAdapters.add(tuple);
                }
            }
        }
        // An object with no annotated method anywhere in its hierarchy is rejected.
        if (toAdapters.isEmpty() && fromAdapters.isEmpty()) {
            throw new IllegalArgumentException(
                            "Expected at least one @ToJson or @FromJson method on "
                                    + adapter.getClass().getName());
        }
        var result = new AdapterMethodsFactory(toAdapters, fromAdapters);
        // Insert, then advance. Starting from 0, two calls place the first factory at 0 and the
        // second at 1, ahead of any later entries. nextIndex must not exceed the list size, or
        // ArrayList.add throws IndexOutOfBoundsException.
        adapters.add(nextIndex++, result);
    }
}

/*
 * Records one call on a service: its class, instance, reflected method and arguments. toString
 * prints it as class.method() followed by the argument list.
 */
package network.adapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Invocation {
    public final List arguments;
    public final Method method;
    public final Class serviceClass;
    public final Object service;

    public Invocation(Class cls, Object obj, Method method, ArrayList arrayList) {
        this.serviceClass = cls;
        this.service = obj;
        this.method = method;
        // This is an unmodifiable view, so callers cannot change it, but later changes to the
        // passed list still show through.
        this.arguments = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final String toString() {
        return String.format("%s.%s() %s", this.serviceClass.getName(), this.method.getName(), this.arguments);
    }
}

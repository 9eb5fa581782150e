package reflect.alloc;

import java.lang.reflect.Modifier;

/**
 * The instantiators' guard against types that can't be made (Gson's ConstructorConstructor.checkInstantiable,
 * which the library keeps package-private): a message for an interface or abstract class, else null.
 */
final class InstantiableCheck {
    private InstantiableCheck() {
    }

    static String checkInstantiable(Class<?> c) {
        int modifiers = c.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type."
                    + " Interface name: " + c.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type."
                    + " Class name: " + c.getName();
        }
        return null;
    }
}

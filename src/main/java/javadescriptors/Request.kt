package javadescriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.Name

// Written from its caller (app.devicepicker.MultiCaseLambda): a request to find a class of a package
// by its name, with the Java class when it is already known.
class Request(val name: Name, val knownClass: JavaClass?)

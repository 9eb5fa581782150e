package app.kclass

import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

// The kotlin.reflect callable kinds under the names the accessibility helpers of app.util2.AppUtils use.
typealias KCallableRef = KCallable<*>
typealias KFunctionRef = KFunction<*>
typealias KPropertyRef = KProperty<*>
typealias KMutablePropertyRef = KMutableProperty<*>
typealias KGetterRef = KProperty.Getter<*>
typealias KSetterRef = KMutableProperty.Setter<*>
typealias KTypeRef = kotlin.reflect.KType

package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass

/** kotlin-reflect's member-scope holder of a class (served library), the name app.callbacks.ViewModelOwnerDispatcher kind 11 uses. */
typealias ScopesHolder = ScopesHolderForClass<*>

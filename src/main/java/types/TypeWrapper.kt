package types

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

/** kotlin-reflect's TypeSubstitutor.create(substitution), under the name app.dispatch3.DispatchLambda kind 13 uses. */
fun TypeWrapper(substitution: TypeSubstitution): TypeSubstitutor = TypeSubstitutor.create(substitution)

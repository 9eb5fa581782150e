/*
 * Runs a one-step backup lookup: invokeSuspend hands the constructor's key to backupExists on
 * DatabaseInitializer's companion and returns its result. Each call to invoke creates a new
 * instance through create, which copies the key and keeps the scope in value.
 */
package app.ui.backup;

import com.seldevex.datasource.local.AppDatabase;

import com.seldevex.datasource.local.DatabaseInitializer.Companion;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class KeyQueryCoroutineCopy extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final String key;

   public KeyQueryCoroutineCopy(Continuation continuation, String key) {
      super(2, continuation);
      this.key = key;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // The key travels with each new instance; without it the fresh coroutine started by invoke
      // would have nothing to query.
      KeyQueryCoroutineCopy coroutine = new KeyQueryCoroutineCopy(continuation, this.key);
      coroutine.value = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((KeyQueryCoroutineCopy)this.create((kotlinx.coroutines.CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Throws the failure from a failed resume instead of querying.
      ResultKt.throwOnFailure(result);
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.value;
      Companion companion = com.seldevex.datasource.local.DatabaseInitializer.Companion;
      return companion.backupExists(this.key);
   }
}

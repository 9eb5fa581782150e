package app.ui.backup;

import com.seldevex.datasource.local.AppDatabase;

import com.seldevex.datasource.local.Companion;

import kotlin.coroutines.Continuation;

/**
 * Behaves like KeyQueryCoroutine: it reports whether a backup exists for key in one step, without
 * suspending.
 */
public final class KeyQueryCoroutineCopy extends K6.i implements R6.o_2 {
   public Object value;
   public final String key;

   public KeyQueryCoroutineCopy(Continuation continuation, String key) {
      super(2, continuation);
      this.key = key;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // Each launch gets a fresh instance with the same key, so separate runs never share the
      // stored scope value.
      KeyQueryCoroutineCopy coroutine = new KeyQueryCoroutineCopy(continuation, this.key);
      coroutine.value = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((KeyQueryCoroutineCopy)this.create((m8.A_2)scope, (Continuation)continuation)).invokeSuspend(E6.D_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      J6.a_2 suspended = J6.a_2.COROUTINE_SUSPENDED;
      Ga.h_2.G(result);
      m8.A_2 scope = (m8.A_2)this.value;
      Companion companion = AppDatabase.Companion;
      return Companion.backupExists(this.key);
   }
}

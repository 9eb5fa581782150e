package app.ui.backup;

import com.seldevex.datasource.local.AppDatabase;

import com.seldevex.datasource.local.Companion;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that reports whether a backup exists for key. It finishes in a single step and
 * never suspends.
 */
public final class KeyQueryCoroutine extends K6.i implements R6.o_2 {
   public Object value;
   public final String key;

   public KeyQueryCoroutine(Continuation continuation, String key) {
      super(2, continuation);
      this.key = key;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // Each launch gets a fresh instance with the same key, so separate runs never share the
      // stored scope value.
      KeyQueryCoroutine coroutine = new KeyQueryCoroutine(continuation, this.key);
      coroutine.value = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((KeyQueryCoroutine)this.create((m8.A_2)scope, (Continuation)continuation)).invokeSuspend(E6.D_2.a);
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

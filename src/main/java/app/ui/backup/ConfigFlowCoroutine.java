package app.ui.backup;

import app.backup.BackupManager;

import app.util.FileLister;

import com.seldevex.datasource.local.AppDatabase;

import com.seldevex.datasource.local.Companion;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that lists the files in the backup directory using the given sort order. It
 * returns the listing directly without suspending.
 */
public final class ConfigFlowCoroutine extends K6.i implements R6.o_2 {
   public Object value;

   public ConfigFlowCoroutine(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // The arity is always 2 here, whatever this instance was built with, which matches the
      // two-argument invoke.
      ConfigFlowCoroutine coroutine = new ConfigFlowCoroutine(2, continuation);
      coroutine.value = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ConfigFlowCoroutine)this.create((m8.A_2)scope, (Continuation)continuation)).invokeSuspend(E6.D_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      J6.a_2 suspended = J6.a_2.COROUTINE_SUSPENDED;
      Ga.h_2.G(result);
      m8.A_2 scope = (m8.A_2)this.value;
      Companion companion = AppDatabase.Companion;
      androidx.compose.ui.node.a_2 sortOrder = new androidx.compose.ui.node.a_2(14);
      return FileLister.listFiles(BackupManager.backupDirectory, sortOrder);
   }
}

package app.ui.backup;

import app.backup.BackupManager;

import app.util.FileLister;

import com.seldevex.datasource.local.AppDatabase;

import com.seldevex.datasource.local.Companion;

import kotlin.coroutines.Continuation;

/**
 * Behaves like ConfigFlowCoroutine: it lists the backup directory with the given sort order and
 * returns the result directly, never suspending.
 */
public final class ConfigFlowCoroutineCopy extends K6.i implements R6.o_2 {
   public Object value;

   public ConfigFlowCoroutineCopy(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // The arity is always 2 here, whatever this instance was built with, which matches the
      // two-argument invoke.
      ConfigFlowCoroutineCopy coroutine = new ConfigFlowCoroutineCopy(2, continuation);
      coroutine.value = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ConfigFlowCoroutineCopy)this.create((m8.A_2)scope, (Continuation)continuation)).invokeSuspend(E6.D_2.a);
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

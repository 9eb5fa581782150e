/*
 * Produces the files of BackupManager's backup directory sorted from most to least recently
 * modified. invoke always runs a new instance from create, which stores the scope in value.
 * invokeSuspend returns the listing directly, with no suspension point.
 */
package app.ui.backup;

import com.blankj.utilcode.util.FileUtils;

import app.backup.BackupManager;


import com.seldevex.datasource.local.AppDatabase;

import com.seldevex.datasource.local.AppDatabase.Companion;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConfigFlowCoroutineCopy extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;

   public ConfigFlowCoroutineCopy(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      ConfigFlowCoroutineCopy coroutine = new ConfigFlowCoroutineCopy(2, continuation);
      coroutine.value = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ConfigFlowCoroutineCopy)this.create((kotlinx.coroutines.CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result is thrown here before any disk access happens.
      ResultKt.throwOnFailure(result);
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.value;
      Companion companion = AppDatabase.Companion;
      // Arguments are swapped so later timestamps sort first: with a at 100 and b at 300,
      // compare(300, 100) is positive and b is placed ahead of a. Using Long.compare instead of
      // subtraction keeps large gaps from overflowing.
      java.util.Comparator<java.io.File> sortOrder = (a, b) -> Long.compare(b.lastModified(), a.lastModified());
      return FileUtils.listFilesInDir(BackupManager.backupDirectory, sortOrder);
   }
}

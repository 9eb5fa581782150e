/*
 * Resumes DataBackupActivity.loadFiles. invokeSuspend saves the incoming result and sets the sign
 * bit of state while keeping its lower bits. It then calls loadFiles again with this object as its
 * continuation.
 */
package app.ui.backup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.v.ui.backup.DataBackupActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackupActivityContinuation extends ContinuationImpl {
   public DataBackupActivity backupActivity;
   public final DataBackupActivity activity;
   public RecyclerView recyclerView;
   public Object result;
   public int state;

   public BackupActivityContinuation(DataBackupActivity activity, ContinuationImpl completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.activity.loadFiles(this);
   }
}

/*
 * Restart callback for CloudBackupScreen. It keeps the id, view model, content callback and both
 * change masks captured at construction. When Compose invokes it with a composer, it calls
 * CloudBackupScreen again with those values. Whatever kind holds, the same call runs, and the
 * change value passed to invoke is read but not used.
 */
package app.ui.backup;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloudConfigComposable implements Function2 {
   public final int kind;
   public final Function0 content;
   public final int changed;
   public final int changed1;
   public final long id;
   public final AppRemoteCloudConfigViewModel viewModel;

   public CloudConfigComposable(long id, AppRemoteCloudConfigViewModel viewModel, Function0 content, int changed, int changed1, int kind) {
      this.kind = kind;
      this.id = id;
      this.viewModel = viewModel;
      this.content = content;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            long id = this.id;
            AppRemoteCloudConfigViewModel viewModel = this.viewModel;
            Function0 content = this.content;
            int changed = this.changed;
            int changed1 = this.changed1;
            // OR-ing 1 sets the lowest change bit before updateChangedFlags, so the restarted call
            // recomposes rather than skipping; for example a changed of 4 becomes 5. changed1 is
            // passed on untouched.
            CloudBackupScreenKt.CloudBackupScreen(id, viewModel, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            long id = this.id;
            AppRemoteCloudConfigViewModel viewModel = this.viewModel;
            Function0 content = this.content;
            int changed = this.changed;
            int changed1 = this.changed1;
            CloudBackupScreenKt.CloudBackupScreen(id, viewModel, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
            return Unit.INSTANCE;
         }
      }
   }
}

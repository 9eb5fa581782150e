/*
 * Click handler for an export file row. It drops taps that come too soon after the last handled
 * one, then looks up the File bound at the row's current adapter position. It passes the view,
 * that position and the file to the cell's dispatchItemClick. Both kind values behave the same.
 */
package app.ui.backup;

import android.os.SystemClock;

import android.view.View;

import com.seldevex.v.ui.backup.DataBackupActivity;

import java.io.File;

import app.trip.data.CommonUtils;

public final class ExportClickListener implements View.OnClickListener {
   public final DataBackupActivity.ExportFileCellView cellView;
   public final int kind;
   /**
    * Starts at 0, so the first tap is handled whenever the returned timestamp is at least 200.
    */
   public long lastClickTime;

   public ExportClickListener(DataBackupActivity.ExportFileCellView cellView, int kind) {
      super();
      this.kind = kind;
      this.cellView = cellView;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            // The returned long is measured against the last handled click: with last 1000 and now
            // 1150 the gap is 150 and the tap is dropped, while now 1250 gives 250 and is handled.
            long now = CommonUtils.hapticAndTimestamp(view, 6, "v");
            // ignore clicks closer than 200 ms to the previous one
            if (now - this.lastClickTime >= 200L) {
               DataBackupActivity.ExportFileCellView cell = this.cellView;
               File file = (File)cell.getItem(cell.getAbsoluteAdapterPosition());
               cell = this.cellView;
               cell.dispatchItemClick(view, cell.getAbsoluteAdapterPosition(), file);
               // Taken from elapsedRealtime after dispatch, so the next gap counts from when this
               // click finished.
               this.lastClickTime = SystemClock.elapsedRealtime();
            }
            break;
         }
         default: {
            long now = CommonUtils.hapticAndTimestamp(view, 6, "v");
            if (now - this.lastClickTime >= 200L) {
               DataBackupActivity.ExportFileCellView cell = this.cellView;
               File file = (File)cell.getItem(cell.getAbsoluteAdapterPosition());
               cell = this.cellView;
               cell.dispatchItemClick(view, cell.getAbsoluteAdapterPosition(), file);
               this.lastClickTime = SystemClock.elapsedRealtime();
            }
            break;
         }
      }
   }
}

/*
 * Task that tells a GuideController its view is ready. Kind 0 first prints a pre-draw message to
 * standard output, and every other kind calls onViewReady directly.
 */
package ui.guide;

import android.view.View;

public final class GuideDrawRunnable implements Runnable {
  public final int kind;
  public final GuideController owner;
  public final View view;

  public GuideDrawRunnable(View view, GuideController owner, int kind) {
    this.kind = kind;
    this.view = view;
    this.owner = owner;
  }

  @Override
  public final void run() {
    GuideController owner;
    switch(kind) {
      case 0: {
          String message = "XYZ-GuideProImpl fragmentRootView pre draw";
          System.out.println(message);
          owner = this.owner;
          // Calling getClass throws NullPointerException here if owner is null, before onViewReady
          // is reached.
          owner.getClass();
          owner.onViewReady();
          break;
        }
      default: {
        owner = this.owner;
          owner.getClass();
          owner.onViewReady();
          break;
        }
    }
  }
}

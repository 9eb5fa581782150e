/*
 * A thread whose run behavior is fixed by a mode set at construction. Mode 0 lowers its priority
 * to the lowest level and parks. Mode 3 sets priority 9 and runs the runnable. Mode 1 runs it and
 * logs any throwable. Any other mode just runs it.
 */
package app.threading;

import android.os.Process;
import android.util.Log;

public final class PriorityThread extends Thread {

    public final int mode;

    public PriorityThread(ThreadGroup group, String name) {
        super(group, name);

        // This constructor takes no runnable, so it always uses the parking mode.
        this.mode = 0;
    }

    public PriorityThread(Runnable runnable) {
        super(runnable);

        this.mode = 3;
    }

    public PriorityThread(Runnable runnable, String name, int mode) {
        super(runnable, name);

        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
                // Parks the thread until it is interrupted.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                break;
            case 3:
                Process.setThreadPriority(9);
                super.run();
                break;
            case 1:
                try {
                    super.run();
                } catch (Throwable th) {
                    // Throwables are logged and swallowed, so they end the thread quietly instead
                    // of reaching the uncaught exception handler.
                    Log.e("ThreadUtils", "Request threw uncaught throwable", th);
                }
                break;
            default:
                super.run();
                break;
        }
    }
}

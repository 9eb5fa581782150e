/*
 * Thread that lowers its own scheduling priority before running its work. Only runnable2 is run;
 * the first runnable is only stored in target.
 */
package io;

public final class PriorityThread extends Thread {
    public final Runnable target;

    public PriorityThread(Runnable runnable, ThreadGroup threadGroup, Runnable runnable2, String name) {
        // A stack size of 0 asks for the platform default.
        super(threadGroup, runnable2, name, 0L);
        this.target = runnable;
    }

    @Override
    public final void run() {
        // Set at the start of run, so the priority applies to the new thread and not to the thread
        // that created it.
        android.os.Process.setThreadPriority(9);
        super.run();
    }
}

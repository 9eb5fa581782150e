/*
 * Creates numbered threads whose behaviour depends on the mode chosen at construction. Mode 1
 * starts counting at 1 and takes the security manager's thread group when one exists. Every other
 * mode starts at 0 in the constructing thread's group. Mode 0 names threads with a dash before the
 * number. All other modes append the number directly and force the thread to be non-daemon with
 * normal priority.
 */
package app.task2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;

    /**
     * AtomicInteger gives distinct numbers even when newThread is called from several threads at
     * once.
     */
    public final AtomicInteger counter;

    public final ThreadGroup group;

    public final int mode;

    public NamedThreadFactory(String prefix1, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                counter = new AtomicInteger(1);

                SecurityManager securityManager = System.getSecurityManager();

                group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();

                namePrefix = prefix1;
                return;
            }
            default:
                namePrefix = prefix1;
                group = Thread.currentThread().getThreadGroup();
                counter = new AtomicInteger(0);
                return;
        }
    }

    @Override
    public Thread newThread(final Runnable runnable) {

        Thread thread;
        switch (mode) {
            case 0:
                // With prefix "io", the threads are named "io-0", "io-1" and so on; a stack size
                // of 0 gives no size hint.
                String name2 = namePrefix + "-" + counter.getAndIncrement();
                thread = new Thread(group, runnable, name2, 0);
                return thread;

            default:
                // Non-daemon threads with normal priority
                String name1 = namePrefix + counter.getAndIncrement();
                thread = new Thread(group, runnable, name1, 0);

                // A new thread inherits daemon status and priority from the thread that creates
                // it, so both are reset here.
                if (thread.isDaemon()) {
                    thread.setDaemon(false);
                }
                if (thread.getPriority() != Thread.NORM_PRIORITY) {
                    thread.setPriority(Thread.NORM_PRIORITY);
                }
                return thread;
        }

    }
}

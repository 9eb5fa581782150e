/*
 * Adds remainingCapacity to the Queue2 operations, together with Handle.
 */
package queue;

import common.Handle;

public interface BoundedQueue extends Handle, Queue2 {
  int remainingCapacity();
}

/*
 * A minimal queue contract: offer, poll, clear and isEmpty, with no implementation here.
 */
package queue;

public interface Queue2 {
  boolean offer(Object e);

  Object poll();

  void clear();

  boolean isEmpty();
}

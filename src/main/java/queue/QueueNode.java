package queue;

/** A node of a singly linked FIFO queue. */
public class QueueNode {
    public QueueNode next;
}

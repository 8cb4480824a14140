/*
 * Wraps a Runnable with the flags that TaskScheduler and TaskRunner read, and defines the order in
 * which the scheduler's priority queue releases tasks. Each construction takes the next number
 * from a static counter, so tasks created earlier get smaller sequence numbers. compareTo puts
 * urgent tasks ahead of non-urgent ones. It orders urgent tasks by ascending priority value and
 * then by sequence, and orders non-urgent tasks by sequence alone.
 */
package obteVex.intChe.coInlineImmu.taskqueue;

import app.codec.StringDecoder;

public class PrioritizedTask implements Comparable<PrioritizedTask> {
    private int priority;
    private boolean urgent;
    private boolean repeatable;
    private boolean ignoreErrors;
    private Runnable task;
    private int sequence;
    /**
     * Shared by all instances and incremented before use, so the first task gets 1; only the
     * constructor changes it.
     */
    private static int sequenceCounter;

    public PrioritizedTask(Runnable task,
                           int priority,
                           boolean urgent,
                           boolean repeatable, boolean ignoreErrors) {
        this.task = task;
        this.priority = priority;
        this.urgent = urgent;
        this.repeatable = repeatable;
        this.ignoreErrors = ignoreErrors;
        // The sequence gives first-in-first-out order among tasks that otherwise compare equal.
        this.sequence = ++sequenceCounter;
    }

    public void setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
    }

    public void setIgnoreErrors(boolean ignoreErrors) {
        this.ignoreErrors = ignoreErrors;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    /**
     * PriorityBlockingQueue places an element when it is added, so change the priority only while
     * the task is outside the queue. TaskRunner does this before re-adding a task.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    /**
     * The queue polls the smaller element first, so among urgent tasks a lower number runs sooner:
     * urgent A (priority 30, sequence 5) precedes urgent B (priority 70, sequence 2). For two
     * non-urgent tasks priority plays no part, so sequence 3 precedes sequence 4 whatever their
     * priorities.
     */
    @Override
    public int compareTo(PrioritizedTask other) {
        // 如果两个任务都是紧急任务，按照优先级和序列号比较
        if (this.isUrgent() && other.isUrgent()) {
            int thisPriority = this.getPriority();
            int otherPriority = other.getPriority();
            if (thisPriority < otherPriority) {
                return -1;
            } else if (thisPriority > otherPriority) {
                return 1;
            } else {
                // 优先级相同，按照序列号比较
                int thisSequence = this.getSequence();
                int otherSequence = other.getSequence();
                if (thisSequence < otherSequence) {
                    return -1;
                } else if (thisSequence > otherSequence) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
        // 如果只有一个任务是紧急任务，紧急任务优先
        else if (this.isUrgent() && !other.isUrgent()) {
            return -1; // 表示this任务应该更早执行
        } else if (!this.isUrgent() && other.isUrgent()) {
            return 1; // 表示this任务应该更晚执行
        }
        // 如果两个任务都不是紧急任务，按照序列号比较
        else {
            int thisSequence = this.getSequence();
            int otherSequence = other.getSequence();
            if (thisSequence < otherSequence) {
                return -1;
            } else if (thisSequence > otherSequence) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public Runnable getTask() {
        return task;
    }

    public boolean isIgnoreErrors() {
        return ignoreErrors;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Builds the text used in scheduler and runner log messages from decoded separators, the
     * sequence, priority, urgent and ignoreErrors values, and the wrapped Runnable.
     */
    @Override
    public String toString() {
        return StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{},
                new byte[]{}) +
                sequence +
                StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 0x87,
                        new byte[]{}) +
                priority +
                StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 0x87,
                        new byte[]{}) +
                urgent +
                StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 0x87,
                        new byte[]{}) +
                ignoreErrors +
                StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{},
                        new byte[]{}) +
                task +
                '}';
    }
}

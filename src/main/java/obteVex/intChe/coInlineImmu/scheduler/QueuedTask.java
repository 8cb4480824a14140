package obteVex.intChe.coInlineImmu.scheduler;

import app.codec.StringDecoders;

/**
 * Представляет задачу в очереди выполнения.
 * Задача может быть срочной (urgent) или обычной.
 * Срочные задачи идут первыми и упорядочиваются по приоритету,
 * затем по порядковому номеру; обычные – только по порядковому номеру.
 */
public class QueuedTask implements Comparable<QueuedTask> {

    private static int serialCounter = 0;
    private Runnable task;
    private int priority;
    private boolean urgent;
    private boolean active;
    private boolean done;
    private int serial;

    public QueuedTask(Runnable task, int priority, boolean urgent, boolean active, boolean done) {
        this.task = task;
        this.priority = priority;
        this.urgent = urgent;
        this.active = active;
        this.done = done;
        this.serial = ++serialCounter;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public int getSerial() {
        return serial;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean getUrgent() {
        return urgent;
    }

    public boolean getActive() {
        return active;
    }

    /**
     * Сравнение задач для упорядочивания.
     * Срочная задача всегда идёт раньше обычной.
     * Если обе срочные, меньшее число приоритета идёт раньше, при равенстве – меньший номер.
     * Если обе обычные – по порядковому номеру (ранее созданные – первые).
     */
    @Override
    public int compareTo(QueuedTask other) {
        if (this.getUrgent() && other.getUrgent()) {
            int p1 = this.getPriority();
            int p2 = other.getPriority();
            if (p1 < p2) return -1;
            if (p1 > p2) return 1;
            int s1 = this.getSerial();
            int s2 = other.getSerial();
            if (s1 < s2) return -1;
            if (s1 > s2) return 1;
            return 0;
        } else if (this.getUrgent() && !other.getUrgent()) {
            return -1; // срочная всегда раньше обычной
        } else if (!this.getUrgent() && other.getUrgent()) {
            return 1;
        } else {
            // обе обычные – FIFO по номеру
            int s1 = this.getSerial();
            int s2 = other.getSerial();
            if (s1 < s2) return -1;
            if (s1 > s2) return 1;
            return 0;
        }
    }

    public Runnable getTask() {
        return task;
    }

    public boolean getDone() {
        return done;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return StringDecoders.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 124) + serial
                + StringDecoders.decodeByteFirst((byte) 124,
                new byte[]{},
                new byte[]{}) + priority
                + StringDecoders.decodeByteFirst((byte) 124,
                new byte[]{},
                new byte[]{}) + urgent
                + StringDecoders.decodeByteFirst((byte) 124,
                new byte[]{},
                new byte[]{}) + done
                + StringDecoders.decodeByteMiddle(new byte[]{}, (byte) 124,
                new byte[]{}) + task + "}";
    }
}

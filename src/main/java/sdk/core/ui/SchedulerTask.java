/*
 * A Runnable that passes its stored name and id to programmerExport.binaScheduler when run.
 */
package sdk.core.ui;

class SchedulerTask implements Runnable {
    final String name;
    final int id;

    SchedulerTask(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public void run() {
        programmerExport.binaScheduler(this.name, this.id);
    }
}

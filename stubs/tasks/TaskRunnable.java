// Stand-in for a library's internal work runnable posted for a work task: runs the task's action.
package tasks;

import work.WorkTask;

public final class TaskRunnable implements Runnable {
    public final WorkTask task;
    public final int kind;

    public TaskRunnable(WorkTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (task.action != null) {
            task.action.run();
        }
    }
}

// Stand-in for a library's internal work task: its executor and the action to run.
package work;

import workexec.TaskExecutor;

public final class WorkTask {
    public TaskExecutor executor;
    public Runnable action;
}

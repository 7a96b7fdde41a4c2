// Stand-in for a library's internal work task: its executor and the action to run.
package work;

public final class WorkTask {
    public Object executor;
    public Runnable action;
}

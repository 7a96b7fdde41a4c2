// Stand-in for a library's internal serial task executor: runs each task in turn on the calling
// thread.
package workexec;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

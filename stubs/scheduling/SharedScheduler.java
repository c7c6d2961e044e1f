// Stand-in for the coroutine library's default scheduler: a dispatcher that runs tasks on shared background threads.
package scheduling;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class SharedScheduler implements Executor {
    @Override
    public void execute(Runnable task) {
        ForkJoinPool.commonPool().execute(task);
    }
}

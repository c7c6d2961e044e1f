// Stand-in for the background-work library's handle on one worker: stopping it cancels its task.
package workimpl;

import java.util.concurrent.Future;

public final class WorkerHandle
{
    private final Future<?> task;

    public WorkerHandle(Future<?> task)
    {
	this.task = task;
    }

    public void stop()
    {
	task.cancel(true);
    }
}

package app.work;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.sq;
import com.google.android.gms.internal.measurement.l3_2;

import dao.DependencyLookup;

import java.util.LinkedList;
import java.util.List;

import workapi.FailureResult;
import workapi.SuccessResult;
import workapi.WorkLogger;
import workapi.WorkState;

import workimpl.WorkManagerCore;
import workimpl.WorkProcessor;
import workimpl.WorkScheduler;
import workimpl.WorkerHandle;

public abstract class WorkRunnable implements Runnable
{
    /**
     * Completed exactly once per run, with either success or the thrown failure.
     */
    public final l3_2 future = new l3_2(10);

    /**
     * Breadth-first walk from the given id through its dependents. Succeeded or failed work keeps
     * its state, but its dependents are still queued. With no visited set, an id reachable by two
     * paths is processed twice.
     */
    public static void cancelWorkRecursively(WorkManagerCore manager, String workSpecId)
    {
	WorkDatabase workDatabase = manager.database;
	sq workSpecDao = workDatabase.n();
	DependencyLookup dependencyDao = workDatabase.i();
	LinkedList listOfIds = new LinkedList();
	listOfIds.add(workSpecId);
	// Cancel the work and everything that depends on it
	while (!listOfIds.isEmpty())
	{
	    String id = (String) listOfIds.remove();
	    WorkState state = workSpecDao.e(id);
	    if ((state != WorkState.SUCCEEDED) && (state != WorkState.FAILED))
	    {
		workSpecDao.o(WorkState.CANCELLED, id);
	    }
	    listOfIds.addAll(dependencyDao.dependentsOf(id));
	}
	WorkProcessor processor = manager.processor;

	// Processor bookkeeping happens under its lock. Only the root id is marked cancelled and
	// stopped, whether it was running or only queued.
	synchronized (processor.lock)
	{
	    WorkLogger.get().log(WorkProcessor.TAG, String.format("Processor cancelling %s", new Object[] { workSpecId }));
	    processor.cancelledIds.add(workSpecId);
	    WorkerHandle firstEnqueued = (WorkerHandle) processor.runningWorkers.remove(workSpecId);
	    boolean isEnqueuedInProcessor = firstEnqueued != null;
	    if (firstEnqueued == null)
	    {
		firstEnqueued = (WorkerHandle) processor.queuedWorkers.remove(workSpecId);
	    }
	    WorkProcessor.stopWorker(workSpecId, firstEnqueued);
	    // The foreground state is updated only when the worker was actually running.
	    if (isEnqueuedInProcessor)
	    {
		processor.updateForeground();
	    }
	}

	// Each scheduler is told about the root id alone, after the lock is released.
	for (WorkScheduler scheduler : (List<WorkScheduler>) manager.schedulers)
	{
	    scheduler.cancel(workSpecId);
	}
    }

    public abstract void doWork();

    @Override
    public final void run()
    {
	l3_2 future = this.future;
	try
	{
	    // Any Throwable from doWork becomes a failure result, so run itself never throws.
	    doWork();
	    future.n(SuccessResult.INSTANCE);
	} catch (Throwable throwable)
	{
	    future.n(new FailureResult(throwable));
	}
    }
}

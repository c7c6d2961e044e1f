/*
 * Base for work operations that report through a SettableFuture. run calls the subclass's doWork
 * and then sets the future to a success or failure result. cancelWorkRecursively is the shared
 * cancel step that subclasses call from inside their transactions.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import dao.DependencyLookup;
import dao.WorkSpecDao;

import java.util.LinkedList;

import workapi.FailureResult;
import workapi.SuccessResult;
import workapi.WorkLogger;
import workapi.WorkState;

import workimpl.WorkManagerCore;
import workimpl.WorkProcessor;
import workimpl.SettableFuture;
import workimpl.WorkScheduler;
import workimpl.WorkerHandle;

public abstract class WorkRunnable implements Runnable
{
    public final SettableFuture future = new SettableFuture();

    public static void cancelWorkRecursively(WorkManagerCore manager, String workSpecId)
    {
	WorkDatabase workDatabase = manager.database;
	WorkSpecDao workSpecDao = workDatabase.workSpecDao();
	DependencyLookup dependencyDao = workDatabase.dependencyDao();
	// This is a breadth-first queue of ids still to visit, seeded with the root id.
	LinkedList listOfIds = new LinkedList();
	listOfIds.add(workSpecId);
	// Cancel the work and everything that depends on it
	while (!listOfIds.isEmpty())
	{
	    String id = (String) listOfIds.remove();
	    WorkState state = workSpecDao.getState(id);
	    // Specs already SUCCEEDED or FAILED keep their state, but their dependents are still
	    // queued and visited.
	    if ((state != WorkState.SUCCEEDED) && (state != WorkState.FAILED))
	    {
		workSpecDao.setState(WorkState.CANCELLED, id);
	    }
	    listOfIds.addAll(dependencyDao.dependentsOf(id));
	}
	// Only the root id is stopped in the processor and cancelled at the schedulers; dependents
	// change only in the database.
	WorkProcessor processor = manager.processor;

	synchronized (processor.lock)
	{
	    WorkLogger.get().log(WorkProcessor.TAG, String.format("Processor cancelling %s", new Object[] { workSpecId }));
	    processor.cancelledIds.add(workSpecId);
	    WorkerHandle firstEnqueued = processor.runningWorkers.remove(workSpecId);
	    // This is true only when the worker was running, not merely queued, and only then is the
	    // foreground state refreshed.
	    boolean isEnqueuedInProcessor = firstEnqueued != null;
	    if (firstEnqueued == null)
	    {
		firstEnqueued = processor.queuedWorkers.remove(workSpecId);
	    }
	    WorkProcessor.stopWorker(workSpecId, firstEnqueued);
	    if (isEnqueuedInProcessor)
	    {
		processor.updateForeground();
	    }
	}

	for (WorkScheduler scheduler : manager.schedulers)
	{
	    scheduler.cancel(workSpecId);
	}
    }

    public abstract void doWork();

    @Override
    public final void run()
    {
	// Any Throwable from doWork, errors included, is captured into the future instead of reaching
	// the executing thread.
	try
	{
	    doWork();
	    future.set(SuccessResult.INSTANCE);
	} catch (Throwable throwable)
	{
	    future.set(new FailureResult(throwable));
	}
    }
}

// Stand-in for the background-work library's processor: the workers it runs or has queued, by work id.
package workimpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import workapi.WorkLogger;

public final class WorkProcessor
{
    public static final String TAG = "Processor";

    public final Object lock = new Object();
    public final Set<String> cancelledIds = new HashSet<>();
    public final Map<String, WorkerHandle> runningWorkers = new HashMap<>();
    public final Map<String, WorkerHandle> queuedWorkers = new HashMap<>();
    /** Whether any worker still runs; cleared by updateForeground when none is left. */
    public boolean foreground;

    /** Stops the worker found for the id; gives false when none was found. */
    public static boolean stopWorker(String id, WorkerHandle handle)
    {
	if (handle == null)
	{
	    WorkLogger.get().log(TAG, "No worker found for " + id);
	    return false;
	}
	handle.stop();
	WorkLogger.get().log(TAG, "Worker stopped for " + id);
	return true;
    }

    public void updateForeground()
    {
	synchronized (lock)
	{
	    foreground = !runningWorkers.isEmpty();
	}
    }
}

// Stand-in for the background-work library's scheduler helper: hands the enqueued work to each scheduler.
package workimpl;

import androidx.work.impl.WorkDatabase;

import java.util.List;

import workapi.WorkState;

public final class ScheduleHelper
{
    private ScheduleHelper()
    {
    }

    public static void schedule(Object configuration, WorkDatabase database, List<WorkScheduler> schedulers)
    {
	List<String> enqueued = database.workSpecDao().withState(WorkState.ENQUEUED);
	for (WorkScheduler scheduler : schedulers)
	    scheduler.schedule(enqueued);
    }
}

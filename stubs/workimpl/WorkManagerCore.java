// Stand-in for the background-work library's manager: its database, configuration, schedulers and processor.
package workimpl;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkManagerCore
{
    public final WorkDatabase database;
    /** Handed to ScheduleHelper; the stand-in reads nothing from it. */
    public final Object configuration;
    public final List<WorkScheduler> schedulers;
    public final WorkProcessor processor;

    public WorkManagerCore(WorkDatabase database, Object configuration, List<WorkScheduler> schedulers,
	    WorkProcessor processor)
    {
	this.database = database;
	this.configuration = configuration;
	this.schedulers = schedulers;
	this.processor = processor;
    }
}

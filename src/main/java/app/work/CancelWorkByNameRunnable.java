/*
 * Cancels every work spec stored under one name, with its dependents, inside a database
 * transaction. If reschedule is set, it then runs ScheduleHelper.schedule with the manager's
 * configuration, database and schedulers.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import workimpl.ScheduleHelper;
import workimpl.WorkManagerCore;

public final class CancelWorkByNameRunnable extends WorkRunnable
{
    public final WorkManagerCore manager;
    public final String name;
    public final boolean reschedule;

    public CancelWorkByNameRunnable(WorkManagerCore manager, String name, boolean reschedule)
    {
	super();
	this.manager = manager;
	this.name = name;
	this.reschedule = reschedule;
    }

    @Override
    public final void doWork()
    {
	WorkDatabase workDatabase = manager.database;
	workDatabase.begin();
	try
	{
	    for (String id : workDatabase.workSpecDao().getIdsForName(this.name))
		WorkRunnable.cancelWorkRecursively(manager, id);
	    // This step is reached only after every id is cancelled. An exception skips it, still runs
	    // end(), then propagates to WorkRunnable.run, which records the failure.
	    workDatabase.markSuccessful();
	} finally
	{
	    workDatabase.end();
	}
	if (this.reschedule)
	{
	    ScheduleHelper.schedule(manager.configuration, manager.database, manager.schedulers);
	}
    }
}

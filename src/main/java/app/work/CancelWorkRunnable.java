/*
 * Cancels work and its dependents inside a database transaction, either by a single id or by tag,
 * chosen by type. Afterwards it always reruns ScheduleHelper.schedule with the manager's
 * configuration, database and schedulers.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

import room.TransactionDatabase;

import workimpl.ScheduleHelper;
import workimpl.WorkManagerCore;

public final class CancelWorkRunnable extends WorkRunnable
{
    public final WorkManagerCore manager;
    public final Object argument;
    public final int type;

    public CancelWorkRunnable(WorkManagerCore manager, Object arg, int type)
    {
	super();
	this.type = type;
	this.manager = manager;
	this.argument = arg;
    }

    @Override
    public final void doWork()
    {
	// Type 0 expects argument to be a UUID, and any other type expects a tag String. A mismatched
	// pair fails the cast.
	switch (type)
	{
	    case 0:
	    {
		TransactionDatabase wm = manager.database;
		wm.begin();
		try
		{
		    WorkRunnable.cancelWorkRecursively(manager, ((UUID) argument).toString());
		    wm.markSuccessful();
		} finally
		{
		    wm.end();
		}
		ScheduleHelper.schedule(manager.configuration, manager.database, manager.schedulers);
		return;
	    }
	    default:
	    {
		WorkDatabase workDatabase = manager.database;
		workDatabase.begin();
		try
		{
		    for (String id : workDatabase.workSpecDao().getIdsForTag((String) argument))
			WorkRunnable.cancelWorkRecursively(manager, id);
		    // As in the id case, an exception skips markSuccessful, still ends the transaction in
		    // finally, and skips rescheduling.
		    workDatabase.markSuccessful();
		} finally
		{
		    workDatabase.end();
		}
		ScheduleHelper.schedule(manager.configuration, manager.database, manager.schedulers);
		return;
	    }
	}
    }
}

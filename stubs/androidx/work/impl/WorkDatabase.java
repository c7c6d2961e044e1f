// Stand-in for the background-work library's database: work items (id, state), their unique names, their tags and
// their dependencies, in plain tables on Android's SQLite.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

import dao.DependencyLookup;
import dao.WorkSpecDao;

import room.TransactionDatabase;

public class WorkDatabase extends TransactionDatabase
{
    public WorkDatabase(SQLiteDatabase db)
    {
	super(db);
	db.execSQL("CREATE TABLE IF NOT EXISTS work (id TEXT PRIMARY KEY, state TEXT NOT NULL)");
	db.execSQL("CREATE TABLE IF NOT EXISTS work_name (name TEXT NOT NULL, work_id TEXT NOT NULL)");
	db.execSQL("CREATE TABLE IF NOT EXISTS work_tag (tag TEXT NOT NULL, work_id TEXT NOT NULL)");
	db.execSQL("CREATE TABLE IF NOT EXISTS dependency (work_id TEXT NOT NULL, prerequisite_id TEXT NOT NULL)");
    }

    /** The work items. */
    public WorkSpecDao workSpecDao()
    {
	return new WorkSpecDao(db);
    }

    /** The dependencies between work items. */
    public DependencyLookup dependencyDao()
    {
	return new DependencyLookup(db);
    }
}

// Stand-in for the background-work library's work item access: states of
// work items and the ids of a unique name or a tag, read from WorkDatabase's tables.
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import workapi.WorkState;

public final class WorkSpecDao
{
    private final SQLiteDatabase db;

    public WorkSpecDao(SQLiteDatabase db)
    {
	this.db = db;
    }

    /** The state of a work item, or null when there is none with this id. */
    public WorkState getState(String id)
    {
	try (Cursor c = db.rawQuery("SELECT state FROM work WHERE id = ?", new String[] { id }))
	{
	    return c.moveToFirst() ? WorkState.valueOf(c.getString(0)) : null;
	}
    }

    /** Sets the state of a work item; gives the number of rows changed. */
    public int setState(WorkState state, String id)
    {
	ContentValues values = new ContentValues();
	values.put("state", state.name());
	return db.update("work", values, "id = ?", new String[] { id });
    }

    /** The ids of a unique work name. */
    public ArrayList<String> getIdsForName(String name)
    {
	return ids("SELECT work_id FROM work_name WHERE name = ?", name);
    }

    /** The ids of a tag. */
    public ArrayList<String> getIdsForTag(String tag)
    {
	return ids("SELECT work_id FROM work_tag WHERE tag = ?", tag);
    }

    /** The ids of the work items in a state. */
    public ArrayList<String> withState(WorkState state)
    {
	return ids("SELECT id FROM work WHERE state = ?", state.name());
    }

    private ArrayList<String> ids(String sql, String arg)
    {
	ArrayList<String> ids = new ArrayList<>();
	try (Cursor c = db.rawQuery(sql, new String[] { arg }))
	{
	    while (c.moveToNext())
		ids.add(c.getString(0));
	}
	return ids;
    }
}

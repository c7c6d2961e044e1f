// Stand-in for the background-work library's dependency access: which work items wait on a given one.
package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class DependencyLookup
{
    private final SQLiteDatabase db;

    public DependencyLookup(SQLiteDatabase db)
    {
	this.db = db;
    }

    public List<String> dependentsOf(String id)
    {
	List<String> ids = new ArrayList<>();
	try (Cursor c = db.rawQuery("SELECT work_id FROM dependency WHERE prerequisite_id = ?", new String[] { id }))
	{
	    while (c.moveToNext())
		ids.add(c.getString(0));
	}
	return ids;
    }
}

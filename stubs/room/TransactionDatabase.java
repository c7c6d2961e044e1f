// Stand-in for the persistence library's database base class: begin, markSuccessful and end around one real
// SQLite transaction, which is rolled back when it ends without being marked successful.
package room;

import android.database.sqlite.SQLiteDatabase;

public abstract class TransactionDatabase
{
    protected final SQLiteDatabase db;

    protected TransactionDatabase(SQLiteDatabase db)
    {
	this.db = db;
    }

    public void begin()
    {
	db.beginTransaction();
    }

    public void markSuccessful()
    {
	db.setTransactionSuccessful();
    }

    public void end()
    {
	db.endTransaction();
    }
}

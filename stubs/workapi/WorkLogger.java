// Stand-in for the background-work library's logger: writes to android.util.Log.
package workapi;

import android.util.Log;

public final class WorkLogger
{
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get()
    {
	return INSTANCE;
    }

    public void log(String tag, String message)
    {
	Log.d(tag, message);
    }
}

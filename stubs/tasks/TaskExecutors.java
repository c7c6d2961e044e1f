// Stand-in for the Play services tasks library's TaskExecutors: the executor on the main looper.
package tasks;

import android.os.Looper;

import execution.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = new Executor(Looper.getMainLooper());

    private TaskExecutors() {
    }
}

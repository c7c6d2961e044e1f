// Stand-in for the Play services tasks library's main-thread executor, under the decompiled name: runs each
// command on a looper's thread.
package execution;

import android.os.Handler;
import android.os.Looper;

public final class Executor implements java.util.concurrent.Executor {
    private final Handler handler;

    public Executor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}

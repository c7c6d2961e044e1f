// Stand-in for the Play services tasks library's Task: completes once with a result or an exception, then runs the
// continuations queued in its dispatcher.
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

public class Task {
    /** Continuations, each run once with this task after it completes. */
    public final Queue<Consumer<Task>> dispatcher = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        synchronized (this) {
            this.result = result;
            this.complete = true;
        }
        dispatchIfComplete();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            this.exception = exception;
            this.complete = true;
        }
        dispatchIfComplete();
    }

    public void dispatchIfComplete() {
        if (!isComplete()) {
            return;
        }
        Consumer<Task> continuation;
        while ((continuation = dispatcher.poll()) != null) {
            continuation.accept(this);
        }
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}

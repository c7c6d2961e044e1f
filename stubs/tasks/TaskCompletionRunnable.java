// Stand-in for the Play services tasks library's continuation runner: when the task it is queued on completes, runs
// the action on the executor and completes its own task with the outcome of the task the action gives (kind 1, the
// only one used); an exception from the action fails its task.
package tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class TaskCompletionRunnable implements Consumer<Task>, Runnable {
    private final Executor executor;
    private final Continuation action;
    private final Task task;
    private Task completed;

    public TaskCompletionRunnable(Executor executor, Continuation action, Task task, int kind) {
        this.executor = executor;
        this.action = action;
        this.task = task;
    }

    @Override
    public void accept(Task completed) {
        this.completed = completed;
        executor.execute(this);
    }

    @Override
    public void run() {
        Task next;
        try {
            next = action.then(completed);
        } catch (Exception e) {
            task.setException(e);
            return;
        }
        next.dispatcher.add(done -> {
            if (done.isSuccessful()) {
                task.setResult(done.getResult());
            } else {
                task.setException(done.getException());
            }
        });
        next.dispatchIfComplete();
    }
}

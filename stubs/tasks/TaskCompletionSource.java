// Stand-in for the Play services tasks library's TaskCompletionSource: the producer side of a task.
package tasks;

public final class TaskCompletionSource {
    public final Task task = new Task();
}

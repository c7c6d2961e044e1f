// Stand-in for the Play services tasks library's continuation, the kind whose action gives the next task.
package tasks;

public interface Continuation {
    Task then(Task task) throws Exception;
}

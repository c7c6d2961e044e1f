package actions;

import api.ApiException;
import appset.internal.AppSetIdProvider;
import tasks.Continuation;
import tasks.Task;

/**
 * Continuation merged by the decompiler; case 19 (the only one used) is AppSetIdProvider's: the
 * client's info when its task succeeded, the storage's when it failed with an ApiException, and
 * any other failure passed on.
 */
public final class DelayedAction implements Continuation {
    public final int kind;
    public final Object owner;

    public DelayedAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // tasks.Continuation
    public final Task then(Task task) {
        if (task.isSuccessful() || !(task.getException() instanceof ApiException)) {
            return task;
        }
        return ((AppSetIdProvider) this.owner).storage.getAppSetIdInfo();
    }
}

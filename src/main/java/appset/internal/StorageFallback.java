package appset.internal;

import api.ApiException;
import tasks.Continuation;
import tasks.Task;

/**
 * AppSetIdProvider's continuation (case 19, the only one used): the client's info when its task
 * succeeded, the storage's when it failed with an ApiException, and any other failure passed on.
 */
public final class StorageFallback implements Continuation {
    public final int kind;
    public final Object owner;

    public StorageFallback(int kind, Object owner) {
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

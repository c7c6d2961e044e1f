package appset.internal;

import android.content.Context;

import appset.AppSetIdApi;
import common.GoogleApiAvailabilityLight;
import tasks.Task;
import tasks.TaskCompletionRunnable;
import tasks.TaskExecutors;

import java.util.concurrent.Executor;

/**
 * Gives out App Set ID info by asking AppSetApiClient and chaining a StorageFallback continuation
 * onto its task. The continuation runs on the main-thread executor, and its outcome fills the task
 * returned to the caller. Every provider shares one AppSetStorage.
 */
public final class AppSetIdProvider implements AppSetIdApi {
    public final AppSetApiClient client;
    public final AppSetStorage storage;

    public AppSetIdProvider(Context context) {
        GoogleApiAvailabilityLight googleApiAvailabilityLight = GoogleApiAvailabilityLight.INSTANCE;
        this.client = new AppSetApiClient(context, googleApiAvailabilityLight);
        // The class lock makes creating the storage singleton a one-time step even when providers
        // are built on several threads; the application context keeps it from holding on to a
        // shorter-lived context.
        synchronized (AppSetStorage.class) {
            if (AppSetStorage.INSTANCE == null) {
                AppSetStorage.INSTANCE = new AppSetStorage(context.getApplicationContext());
            }
            this.storage = AppSetStorage.INSTANCE;
        }
    }

    @Override // appset.AppSetIdApi
    public final Task getAppSetIdInfo() {
        Task task = this.client.getAppSetIdInfo();
        StorageFallback action = new StorageFallback(19, this);
        Executor executor = TaskExecutors.MAIN_THREAD;
        Task task2 = new Task();
        TaskCompletionRunnable taskCompletionRunnable = new TaskCompletionRunnable(executor, action, task2, 1);
        // Registering before dispatchIfComplete ensures that a client task which already finished
        // still runs the continuation.
        task.dispatcher.add(taskCompletionRunnable);
        task.dispatchIfComplete();
        return task2;
    }
}

package appset.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import appset.AppSetIdApi;
import appset.AppSetIdInfo;
import tasks.Task;

/**
 * The app's own App Set ID (scope 1): a random UUID made on first use and kept in the app's
 * SharedPreferences, the same ever after.
 */
public final class AppSetStorage implements AppSetIdApi {
    public static AppSetStorage INSTANCE;
    private final SharedPreferences preferences;

    public AppSetStorage(Context applicationContext) {
        this.preferences = applicationContext.getSharedPreferences("appset_id_storage", Context.MODE_PRIVATE);
    }

    @Override // appset.AppSetIdApi
    public final Task getAppSetIdInfo() {
        String id;
        synchronized (this) {
            id = this.preferences.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                this.preferences.edit().putString("app_set_id", id).apply();
            }
        }
        Task task = new Task();
        task.setResult(new AppSetIdInfo(id, 1));
        return task;
    }
}

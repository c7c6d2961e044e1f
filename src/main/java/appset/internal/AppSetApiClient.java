/*
 * Client for the App Set ID API. The static block builds one shared Api descriptor, which every
 * instance passes to GoogleApi. getAppSetIdInfo first checks, through the availability helper,
 * that the service meets the version value 212800000, the same value AppSetClient reports as its
 * minimum. If the check passes, it sends a task-based API call carrying the APP_SET_ID feature. If
 * not, it returns a task that has already failed, so callers always get a Task back.
 */
package appset.internal;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import api.Api;
import api.ApiException;
import api.ApiOptions;
import api.ClientFactories;
import api.ClientBuilder;
import api.ClientKey;
import api.GoogleApi;
import apicalls.TaskApiCallBuilder;
import appset.AppSetIdApi;
import common.Feature;
import common.GoogleApiAvailabilityLight;
import features.AppSetFeatures;
import tasks.Task;

public final class AppSetApiClient extends GoogleApi implements AppSetIdApi {
    public static final Api API;
    public final Context context;
    public final GoogleApiAvailabilityLight availability;

    static {
        ClientKey key = new ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(1);
        API = new Api("AppSet.API", clientBuilder, key);
    }

    public AppSetApiClient(Context context, GoogleApiAvailabilityLight googleApiAvailabilityLight) {
        super(context, API, ClientFactories.DEFAULT, ApiOptions.NO_OPTIONS);
        this.context = context;
        this.availability = googleApiAvailabilityLight;
    }

    @Override // appset.AppSetIdApi
    public final Task getAppSetIdInfo() {
        if (this.availability.checkAvailability(this.context, 212800000) == 0) {
            TaskApiCallBuilder builder = new TaskApiCallBuilder();
            builder.features = new Feature[]{AppSetFeatures.APP_SET_ID};
            builder.callback = new AppSetIdRemoteCall(this);
            builder.autoResolve = false;
            builder.featureId = 27601;
            // The call sent is a fresh builder built from the features, auto-resolve flag and
            // feature id set above, with the callback set on the first builder.
            return doApiCall(0, new TaskApiCallBuilder(builder, builder.features, builder.autoResolve, builder.featureId));
        }
        // On any non-zero availability result, the failure is reported as an ApiException inside
        // the task instead of being thrown.
        ApiException apiException = new ApiException(new Status(null, 17));
        Task task = new Task();
        task.setException(apiException);
        return task;
    }
}

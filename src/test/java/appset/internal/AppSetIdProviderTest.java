/*
 * Tests an app set ID provider that asks a Play services binder for the ID and falls back to an ID
 * stored locally. Without Play services installed, the stored ID is used with scope 1 and stays
 * the same across providers. With a recent enough package and a bound service, the service's ID
 * and scope 2 come back. A failure status from the service is reported by the client, while the
 * provider still returns the stored ID. An older version code fails with status 17 and falls back
 * the same way.
 */
package appset.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiException;
import appset.AppSetIdInfo;
import appset.AppSetIdResult;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private int replyCode;

    /**
     * Clears the static storage instance so that an ID created in one test is not reused by the
     * next.
     */
    @Before
    public void freshStorage() {
        AppSetStorage.INSTANCE = null;
    }

    /**
     * Runs all pending main-looper work so that asynchronous tasks settle, then fails the test if
     * the task is still incomplete.
     */
    private static Task idle(Task task) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isComplete());
        return task;
    }

    private AppSetIdInfo info(AppSetIdProvider provider) {
        Task task = idle(provider.getAppSetIdInfo());
        assertTrue(task.isSuccessful());
        return (AppSetIdInfo) task.getResult();
    }

    /**
     * Registers the Play services package with the given version code. The tests use 212800000 for
     * the working case and 212799999 for the older-version case.
     */
    private void installPlayServices(long version) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.setLongVersionCode(version);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Assumes the task failed with an ApiException. Any other exception type fails the test with a
     * ClassCastException.
     */
    private static int failureCode(Task task) {
        return ((ApiException) task.getException()).status.statusCode;
    }

    @Test
    public void withoutPlayServicesTheStoredIdIsUsedAndKept() {
        AppSetIdInfo first = info(new AppSetIdProvider(app));
        assertEquals(1, first.scope);
        // The expected length matches the 36-character text form of a UUID.
        assertEquals(36, first.id.length());
        AppSetIdProvider second = new AppSetIdProvider(app);
        assertEquals(first.id, info(second).id);
        assertEquals(first.id, info(second).id);
    }

    @Test
    public void theServiceGivesTheIdAndItsFailureFallsBack() {
        installPlayServices(212800000);
        // Fake service that checks the interface token, skips one int and checks the caller's
        // package name. It then answers on the caller's callback binder with a one-way call: a 1
        // marker and a Status carrying replyCode, then a 1 marker and the result with id
        // "device-id" and scope 2.
        IBinder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
                data.readInt();
                assertEquals(app.getPackageName(), data.readString());
                IBinder callback = data.readStrongBinder();
                Parcel out = Parcel.obtain();
                out.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
                out.writeInt(1);
                new Status(null, replyCode).writeToParcel(out, 0);
                out.writeInt(1);
                new AppSetIdResult("device-id", 2).writeToParcel(out, 0);
                try {
                    callback.transact(1, out, null, FLAG_ONEWAY);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                out.recycle();
                // Reports the call as handled only for transaction code 1.
                return code == 1;
            }
        };
        Intent start = new Intent("com.google.android.gms.appset.service.START").setPackage("com.google.android.gms");
        // Routes a bind for the START intent to the fake binder above, so the provider's client
        // talks to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start, new ComponentName("com.google.android.gms", "AppSetService"), service);
        AppSetIdProvider provider = new AppSetIdProvider(app);
        AppSetIdInfo remote = info(provider);
        assertEquals("device-id", remote.id);
        assertEquals(2, remote.scope);

        // replyCode starts at 0, which the first call treats as success. Setting it to 8 makes the
        // service report a failure.
        replyCode = 8;
        // The client surfaces the service's status code unchanged, but the provider still succeeds
        // by falling back to storage, with scope 1 and the stored ID.
        assertEquals(8, failureCode(idle(provider.client.getAppSetIdInfo())));
        AppSetIdInfo fallback = info(provider);
        assertEquals(1, fallback.scope);
        assertEquals(((AppSetIdInfo) provider.storage.getAppSetIdInfo().getResult()).id, fallback.id);
    }

    @Test
    public void olderPlayServicesFailWith17AndFallBack() {
        installPlayServices(212799999);
        AppSetIdProvider provider = new AppSetIdProvider(app);
        // Read without idling the looper, so the version check is expected to fail the task at
        // once.
        assertEquals(17, failureCode(provider.client.getAppSetIdInfo()));
        assertEquals(1, info(provider).scope);
    }
}

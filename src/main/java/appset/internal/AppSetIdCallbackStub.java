/*
 * Binder that receives the App Set ID service's reply and completes the caller's task. onTransact
 * hands every transaction to dispatchTransact. Transaction code 1 reads a Status and an optional
 * result, and turns the result into an AppSetIdInfo built from its id and scope. It then settles
 * the source held by AppSetIdCallbackImpl, setting the info as the result on success or an
 * ApiException wrapping the status on failure.
 */
package appset.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.ApiException;
import appset.AppSetIdInfo;
import appset.AppSetIdResult;
import tasks.TaskCompletionSource;

public abstract class AppSetIdCallbackStub extends Binder implements IInterface {
    public AppSetIdCallbackStub() {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes up to LAST_CALL_TRANSACTION are user calls and must carry this interface's token;
        // higher codes go to Binder's default handling.
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (!super.onTransact(code, data, reply, flags)) {
            return false;
        } else {
            return true;
        }
        if (code != 1) {
            // Code 1 is the only call this callback handles; any other user code is reported as
            // unhandled.
            return false;
        }
        // Each object is preceded by an int flag, where zero means the object is absent, so the
        // reads must follow the writer's order: status first, then result.
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        AppSetIdResult result = data.readInt() == 0 ? null : AppSetIdResult.CREATOR.createFromParcel(data);
        // The cast ties this stub to AppSetIdCallbackImpl; any other subclass would throw
        // ClassCastException here.
        AppSetIdCallbackImpl callback = (AppSetIdCallbackImpl) this;
        AppSetIdInfo info = null;
        if (result != null) {
            info = new AppSetIdInfo(result.id, result.scope);
        }
        TaskCompletionSource source = callback.source;
        // A status code of zero or less means success
        if (status.statusCode <= 0) {
            source.task.setResult(info);
        } else {
            source.task.setException(new ApiException(status));
        }
        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransact(code, data, reply, flags);
    }
}

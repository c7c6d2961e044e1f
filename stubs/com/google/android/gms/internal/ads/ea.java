// Stand-in for the Mobile Ads SDK's binder stub base: attaches its descriptor, checks the interface
// token of each call and hands the call to O3; it is its own binder.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ea extends Binder implements IInterface {
    public ea(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 16777215) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return O3(code, data, reply);
    }

    public abstract boolean O3(int code, Parcel data, Parcel reply) throws RemoteException;
}

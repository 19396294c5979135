package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in (stubs/): the binder base class that the partner-tab library's obfuscated code extends;
 * Google's original is not served by any registry.
 * Base of the partner tab's binder stub: checks the interface token of each call, then hands the
 * call's code and arguments to f1.
 */
public abstract class b extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one call; the arguments follow the interface token in the parcel. */
    protected abstract boolean f1(int code, Parcel data) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return f1(code, data);
    }
}

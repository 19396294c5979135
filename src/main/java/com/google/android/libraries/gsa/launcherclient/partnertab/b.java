/*
 * Proxy that forwards callback calls to a remote IPartnerTabContentManagerCallback binder. Each
 * method gets a parcel from f1, writes the sequence and arguments, and hands it to g1 with a
 * transaction code: 1 for d, 2 for R, 3 for e and 4 for r. Senders call d first and e last around
 * each update.
 */
package com.google.android.libraries.gsa.launcherclient.partnertab;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.RemoteViews;

public final class b extends com.google.android.a.a_2 implements c_2 {
    public b(IBinder binder) {
        super(binder, "com.google.android.libraries.gsa.launcherclient.partnertab.IPartnerTabContentManagerCallback");
    }

    @Override
    public final void e(long sequence) throws RemoteException {
        Parcel parcel = f1();
        parcel.writeLong(sequence);
        g1(3, parcel);
    }

    @Override
    public final void r(long sequence, Bundle bundle, Bundle bundle2, Bundle bundle3) throws RemoteException {
        Parcel parcel = f1();
        parcel.writeLong(sequence);
        int unused = com.google.android.a.c_2.a;
        // Each parcelable is written as a 1 marker followed by its contents; a null bundle or
        // views here throws a NullPointerException.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle2.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle3.writeToParcel(parcel, 0);
        g1(4, parcel);
    }

    @Override
    public final void R(long sequence, RemoteViews remoteViews, Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel parcel = f1();
        parcel.writeLong(sequence);
        int unused = com.google.android.a.c_2.a;
        parcel.writeInt(1);
        remoteViews.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        bundle2.writeToParcel(parcel, 0);
        g1(2, parcel);
    }

    @Override
    public final void d(long sequence) throws RemoteException {
        Parcel parcel = f1();
        parcel.writeLong(sequence);
        g1(1, parcel);
    }
}

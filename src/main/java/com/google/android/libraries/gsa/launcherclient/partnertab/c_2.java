/*
 * Callback for one update: d opens a sequence number, R sends RemoteViews content, r sends bundle
 * content, and e closes the sequence.
 */
package com.google.android.libraries.gsa.launcherclient.partnertab;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.widget.RemoteViews;

public interface c_2 extends IInterface {
    void r(long sequence, Bundle bundle, Bundle bundle2, Bundle bundle3) throws RemoteException;

    void R(long sequence, RemoteViews remoteViews, Bundle bundle, Bundle bundle2) throws RemoteException;

    void e(long sequence) throws RemoteException;

    void d(long sequence) throws RemoteException;
}

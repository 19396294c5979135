/*
 * Binder stub that the Google app calls into; f1 decodes each transaction code and posts the
 * matching work to the PartnerTab main handler. Codes 1 and 2 carry a remote callback binder, and
 * code 2 also carries request and options bundles. Codes 3 and 4 carry visibility bundles. Unknown
 * codes return false, and known codes return true even when their input is rejected.
 */
package com.google.android.libraries.gsa.launcherclient.partnertab;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class a_2 extends com.google.android.a.b implements IInterface {
    final PartnerTab a;

    public a_2(PartnerTab partnerTab) {
        this.a = partnerTab;
        // Registers this stub as the local interface for the content manager descriptor, so
        // queryLocalInterface in the same process returns it.
        attachInterface(this, "com.google.android.libraries.gsa.launcherclient.partnertab.IPartnerTabContentManager");
    }

    @Override
    public final boolean f1(int i, Parcel parcel) {
        c_2 callback = null;
        if (i == 1) {
            IBinder binder = parcel.readStrongBinder();
            if (binder != null) {
                // A callback that lives in this process is used directly; otherwise calls go
                // through the proxy b.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.libraries.gsa.launcherclient.partnertab.IPartnerTabContentManagerCallback");
                if (localInterface instanceof c_2) {
                    callback = (c_2) localInterface;
                } else {
                    callback = new b(binder);
                }
            }
            com.google.android.a.c_2.b(parcel);
            if (callback != null) {
                PartnerTab.b(this.a).post(new d(this, callback));
                return true;
            }
        } else if (i == 2) {
            IBinder binder = parcel.readStrongBinder();
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.libraries.gsa.launcherclient.partnertab.IPartnerTabContentManagerCallback");
                if (localInterface instanceof c_2) {
                    callback = (c_2) localInterface;
                } else {
                    callback = new b(binder);
                }
            }
            Bundle request = (Bundle) com.google.android.a.c_2.a(parcel);
            Bundle options = (Bundle) com.google.android.a.c_2.a(parcel);
            com.google.android.a.c_2.b(parcel);
            // A missing callback, request or extra_content_index drops the call. An absent options
            // bundle becomes an empty one, so Callback.c never gets null options.
            if (callback != null && request != null && request.containsKey("extra_content_index")) {
                int index = request.getInt("extra_content_index", -1);
                Bundle requestBundle = request.getBundle("extra_request_bundle");
                if (options == null) {
                    options = new Bundle();
                }
                PartnerTab.b(this.a).post(new e(this, index, requestBundle, options, callback));
                return true;
            }
        } else if (i == 3) {
            Bundle bundle = (Bundle) com.google.android.a.c_2.a(parcel);
            com.google.android.a.c_2.b(parcel);
            // Visibility events are dropped when no Callback is set; a missing timestamp reads as
            // 0.
            if (PartnerTab.c(this.a) != null) {
                PartnerTab.b(this.a).post(new f(this, bundle.getBoolean("key_partner_contents_visibility", false), bundle.getLong("key_partner_contents_visibility_timestamp")));
                return true;
            }
        } else if (i != 4) {
            return false;
        } else {
            Bundle bundle = (Bundle) com.google.android.a.c_2.a(parcel);
            com.google.android.a.c_2.b(parcel);
            if (PartnerTab.c(this.a) != null) {
                // A missing child index reads as -1, and missing visibility reads as false.
                PartnerTab.b(this.a).post(new g(this, bundle.getInt("key_child_index", -1), bundle.getBoolean("key_single_content_visibility", false), bundle.getLong("key_single_content_visibility_timestamp")));
                return true;
            }
        }
        return true;
    }
}

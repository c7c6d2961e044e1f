package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ea;
import com.google.android.gms.internal.ads.fa;

import adload.AdLoadListener;

/**
 * Receives load results over binder and forwards them to the listener, which may be null.
 */
public final class AdLoadCallbackStub extends ea implements AdLoadCallback {
    public final AdLoadListener listener;
    public final Object result;

    public AdLoadCallbackStub(AdLoadListener adLoadListener, Object obj) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.listener = adLoadListener;
        this.result = obj;
    }

    @Override // com.google.android.gms.internal.ads.ea
    public final boolean O3(int i, Parcel parcel, Parcel parcel2) {
        // Transaction 1: loaded, transaction 2: failed to load
        if (i != 1) {
            // Unknown transaction codes return false without writing a reply.
            if (i != 2) {
                return false;
            }
            // Only the failure transaction carries a payload, the error parcel.
            AdErrorParcel adErrorParcel = (AdErrorParcel) fa.a(parcel, AdErrorParcel.CREATOR);
            fa.b(parcel);
            onAdFailedToLoad(adErrorParcel);
        } else {
            onAdLoaded();
        }
        parcel2.writeNoException();
        return true;
    }

    @Override // ads.client.AdLoadCallback
    public final void onAdLoaded() {
        AdLoadListener adLoadListener = this.listener;
        // Success is reported only when both the listener and the result are present; otherwise it
        // is silently dropped.
        if (adLoadListener != null) {
            Object obj = this.result;
            if (obj != null) {
                adLoadListener.onAdLoaded(obj);
            }
        }
    }

    @Override // ads.client.AdLoadCallback
    public final void onAdFailedToLoad(AdErrorParcel adErrorParcel) {
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            // The error parcel is converted before delivery; the stored result is not used on
            // failure.
            adLoadListener.onAdFailedToLoad(adErrorParcel.toAdError());
        }
    }
}

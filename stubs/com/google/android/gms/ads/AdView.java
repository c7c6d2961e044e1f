// Plain stand-in for the Mobile Ads SDK's banner view: a grey strip; loadAd(request) loads the banner
// (there is nothing to fetch, the request is kept); a click tells the listener the ad opened and was
// clicked.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import adrequest.AdLoadRequest;
import ads.AdEventListener;

public class AdView extends View {
    public AdLoadRequest request;
    private AdEventListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClicked();
            }
        });
    }

    public void loadAd(AdLoadRequest adRequest) {
        this.request = adRequest;
    }

    public void setAdListener(AdEventListener adListener) {
        this.listener = adListener;
    }
}

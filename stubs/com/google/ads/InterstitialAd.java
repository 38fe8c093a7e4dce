/*
 * Stand-in for the ad SDK's full-screen ad: no ad server exists here. loadAd answers later on the
 * main thread with onReceiveAd, through the listener set by then; show() displays nothing and logs.
 */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String adUnitId;
    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always calls onReceiveAd on the main looper; the SDK fetches an ad and can call
     * onFailedToReceiveAd instead.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onReceiveAd(InterstitialAd.this);
                }
            }
        });
    }

    public void show() {
        Log.i("InterstitialAd", "show " + adUnitId + ": no ad server, nothing displayed");
    }
}

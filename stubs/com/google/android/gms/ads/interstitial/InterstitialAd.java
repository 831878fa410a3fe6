// Stand-in for the ads SDK's class of the same name (stubs/, see README). It serves no ad: a load
// hands a blank ad to onAdLoaded on the main thread, and show reports the ad shown and its
// impression, then, posted to the main thread, dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    /**
     * Ignores adUnitId and request; never reports onAdFailedToLoad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback shown = callback;
        // No callback set throws NullPointerException here; the SDK allows none.
        shown.onAdShowedFullScreenContent();
        shown.onAdImpression();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                shown.onAdDismissedFullScreenContent();
            }
        });
    }
}

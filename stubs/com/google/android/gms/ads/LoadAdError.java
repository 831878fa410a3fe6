// Stand-in for the ads SDK's class of the same name (stubs/, see README): an ad that did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}

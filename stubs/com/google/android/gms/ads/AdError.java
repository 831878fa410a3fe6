// Stand-in for the ads SDK's class of the same name (stubs/, see README): the ad's error.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Returns the bare message, while the SDK's AdError.toString gives JSON text with the
        // code, message and domain.
        return message;
    }
}

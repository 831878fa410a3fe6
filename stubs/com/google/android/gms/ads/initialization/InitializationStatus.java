// Stand-in for the ads SDK's type of the same name (stubs/, see README).
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}

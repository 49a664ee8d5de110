// Stand-in of the AdMob SDK for this build: it loads no real ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {}

    /** Completes on the main looper: there are no mediation adapters to start. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // The status here lists no adapters, while AdMob's status reports each adapter's
            // state.
            TestAds.post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
        }
    }
}

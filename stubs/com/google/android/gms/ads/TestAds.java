// Stand-in of the AdMob SDK for this build: it loads no real ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in's switch, for tests only: nothing in the app sets it. While {@link #serve} is
 * true, each load answers with a served ad; otherwise it fails with no fill.
 */
public final class TestAds {
    public static boolean serve;

    /** The texts of a served native ad. */
    public static final String HEADLINE = "Served test ad";
    public static final String BODY = "An ad served by the stand-in.";
    public static final String CALL_TO_ACTION = "Open";

    private TestAds() {}

    /** Answers a load on the main looper, as the SDK does: the ad if served, else no fill. */
    public static <AdT> void answer(AdLoadCallback<AdT> callback, AdT ad) {
        // Read at this call, so a served block that ends before the looper idles still gets its
        // ad; AdMob answers from its network fetch instead.
        boolean served = serve;
        post(() -> {
            if (served) callback.onAdLoaded(ad);
            else callback.onAdFailedToLoad(noFill());
        });
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.", MobileAds.ERROR_DOMAIN);
    }
}

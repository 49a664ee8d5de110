// Stand-in of the Facebook mediation extras for AdMob in this build: it loads no real ads.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

/** Builds the extras bundle that asks the Facebook adapter for native banner ads. */
public class FacebookExtras {
    private boolean nativeBanner;

    public FacebookExtras setNativeBanner(boolean nativeBanner) {
        this.nativeBanner = nativeBanner;
        return this;
    }

    public Bundle build() {
        Bundle extras = new Bundle();
        extras.putBoolean("native_banner", nativeBanner);
        return extras;
    }
}

// Stand-in of the AdMob SDK for this build: it loads no real ads.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** The stand-in renders no ad itself, so the options change nothing. */
public final class NativeAdOptions {
    private NativeAdOptions() {}

    public static final class Builder {
        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            return this;
        }

        public NativeAdOptions build() {
            // The built options keep none of the values set, while AdMob's options carry them into
            // the ad request.
            return new NativeAdOptions();
        }
    }
}

// Stand-in of the AdMob SDK for this build: it loads no real ads.
package com.google.android.gms.ads;

/** The stand-in plays no video, so the options change nothing. */
public final class VideoOptions {
    private VideoOptions() {}

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}

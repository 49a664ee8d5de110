// Stand-in of the AdMob SDK for this build: it loads no real ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        onNativeAdLoadedListener = builder.onNativeAdLoadedListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Answers on the main looper: a served ad to the native listener, or no fill to the AdListener. */
    public void loadAd(AdRequest adRequest) {
        loading = true;
        // Answers from TestAds.serve as read at this call, not from the network as AdMob does; a
        // served block may end before the looper idles.
        boolean served = TestAds.serve;
        TestAds.post(() -> {
            loading = false;
            if (served) {
                if (onNativeAdLoadedListener != null) onNativeAdLoadedListener.onNativeAdLoaded(new NativeAd());
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(TestAds.noFill());
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
        private AdListener adListener;

        /**
         * Both arguments are ignored here, while AdMob's builder uses them for the load.
         */
        public Builder(Context context, String adUnitID) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            this.onNativeAdLoadedListener = onNativeAdLoadedListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /** The stand-in renders no ad itself, so the options change nothing. */
        public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

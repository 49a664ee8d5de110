// Stand-in of the AdMob SDK for this build: it loads no real ads.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.TestAds;

/** The stand-in's served ad: the TestAds texts and a solid icon, with no media or AdChoices. */
public class NativeAd {
    private String headline = TestAds.HEADLINE;
    private String body = TestAds.BODY;
    private String callToAction = TestAds.CALL_TO_ACTION;
    private Image icon = new Image() {
        private final Drawable drawable = new ColorDrawable(0xFF1E88E5);

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    };

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public AdChoicesInfo getAdChoicesInfo() {
        return null;
    }

    /** Releases the ad's assets. */
    public void destroy() {
        headline = null;
        body = null;
        callToAction = null;
        icon = null;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /**
     * Gives only a drawable, while AdMob's image also offers its Uri and scale.
     */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract static class AdChoicesInfo {}
}

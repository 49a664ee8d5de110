package com.evdavik.translator.ui.translate;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import timber.log.Timber;

public final class EarnedRewardListener implements OnUserEarnedRewardListener {
    /**
     * Stateless, so one shared instance can serve every rewarded ad.
     */
    public static final EarnedRewardListener INSTANCE = new EarnedRewardListener();

    @Override
    public final void onUserEarnedReward(RewardItem it) {
        String message = "Earned";
        Timber.Forest.d(message);
    }
}

package com.evdavik.translator.ui.translate;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.all.language.translator.app.free.voice.translation.R;
import com.evdavik.translator.extension.ExtensionKt;
import com.evdavik.translator.ui.main.SharedViewModel;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import timber.log.Timber;

public final class EarnedRewardListener implements OnUserEarnedRewardListener {
    /**
     * The screen whose gift menu item asked for the ad: the earned gift opens from it.
     */
    private final TranslateFragment fragment;

    public EarnedRewardListener(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Timber.d("Earned");
        // Earned once, the gift menu item opens the gift dialog without another ad.
        SharedViewModel.Companion.setRewardEarned(true);
        ExtensionKt.navigateSafely(NavHostFragment.findNavController(fragment),
                new ActionOnlyNavDirections(R.id.action_translateFragment_to_giftDialogFragment));
    }
}

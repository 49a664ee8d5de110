/*
 * Tests the app's ad flows under Robolectric: each test launches the app, takes the ad manager
 * from the TranslateFragment, drives the screens with taps and navigation, and checks which ads
 * load, show or fall back to the house ad. Every load answers from TestAds.serve, which served()
 * turns on around a step, and the load reads that switch at the moment it starts. Two statics, the
 * last full-screen dismiss time and the earned-reward flag, outlive a relaunch, so they are reset
 * before each test. The 30 s interval between full-screen ads is crossed by moving the main
 * looper's clock with later().
 */
package com.evdavik.translator.utils

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.AppTest
import com.evdavik.translator.ui.dialog.GiftDialogFragment
import com.evdavik.translator.ui.dialog.LimitDialogFragment
import com.evdavik.translator.ui.main.SharedViewModel
import com.evdavik.translator.ui.translate.TranslateFragment
import com.google.android.gms.ads.TestAds
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The ads' jobs through the activity's AdsManager (from Hilt), the stand-in unfilled unless a test serves. */
class AdsManagerTest : AppTest() {
    /**
     * Set by every open(), because a relaunch builds a new activity with its own manager; a
     * reference kept from before would point at a manager that is no longer on screen.
     */
    private lateinit var ads: AdsManager
    /**
     * These are getters, not stored values, so after a relaunch they read the new activity's field
     * and its current destination.
     */
    private val input get() = activity.findViewById<EditText>(R.id.inputText)
    private val destination get() = activity.navController.currentDestination?.id
    private fun text(id: Int, root: View = activity.window.decorView) = root.findViewById<TextView>(id)?.text?.toString()
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Runs before each test: the two statics outlive a test's activity, so a dismiss time or a
     * reward left over from an earlier test would change the interval checks and the gift flow.
     */
    @Before
    fun freshProcess() {
        // The process-wide ad state a new process starts with.
        AdsManager.lastFullScreenDismissTime = 0
        SharedViewModel.isRewardEarned = false
    }

    /** Launches the app, or closes it and launches it again; the activity's own manager. */
    private fun open(again: Boolean = false) {
        if (again) relaunch() else launch()
        // The cast throws unless the start screen is the TranslateFragment, which every test here
        // expects after a launch.
        ads = (fragment as TranslateFragment).adsManager
    }

    /**
     * Turns TestAds.serve on for the block only, and the finally turns it off even if the block
     * throws, so no later load is served by accident. A load started inside the block keeps its
     * served answer even when that answer arrives after the block ends.
     */
    private fun <T> served(block: () -> T): T {
        TestAds.serve = true
        try { return block() } finally { TestAds.serve = false }
    }

    /**
     * Moves the main looper's clock forward and runs whatever came due;
     * SystemClock.elapsedRealtime moves with it, which is how these tests pass the 30 s interval
     * without waiting.
     */
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Dialog destinations sit among the navigation host's child fragments, not in the activity's
     * manager; singleOrNull gives null when no dialog of the type shows, and also when two do.
     */
    private inline fun <reified T : Fragment> dialog(): T? =
        (activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    private fun translate(text: String) {
        input.setText(text)
        activity.findViewById<View>(R.id.btnTranslate).performClick()
        // Waits until the screen's model holds this source text, so the translation and the
        // interstitial load that follows it are done before the caller goes on.
        assertTrue(idle { (fragment as TranslateFragment).currentModel?.source == text })
    }

    private fun clear() = activity.findViewById<View>(R.id.btnMic).performClick().also { idle(1) }

    @Test
    fun appOpenAdLoadsOnForegroundAndShowsOnlyOnceTheIntervalHasPassed() {
        open()
        assertFalse(ads.isAppOpenAdAvailable)
        served { open(again = true) }
        // The new manager heard the app's foreground and loaded one.
        assertTrue(idle { ads.isAppOpenAdAvailable })
        // The uptime is under adInterval (30 s): not shown, loaded again.
        ads.onStart()
        // Nothing was shown, and only a show sets the dismiss time, because AppOpenAd.show calls
        // the dismiss callback before it returns.
        idle(1)
        assertEquals(0L, AdsManager.lastFullScreenDismissTime)
        later(31)
        served { ads.onStart() }
        // Read right after onStart: show has already run the dismiss callback, so the stored time
        // equals this clock value.
        val dismissed = SystemClock.elapsedRealtime()
        assertEquals(dismissed, AdsManager.lastFullScreenDismissTime)
        assertTrue(idle { ads.isAppOpenAdAvailable })
        // Only 10 s have passed since the dismiss, though 41 s since start; the interval counts
        // from the dismiss, so nothing shows and the stored time stays the same.
        later(10)
        ads.onStart()
        assertEquals(dismissed, AdsManager.lastFullScreenDismissTime)
    }

    @Test
    fun interstitialLoadsWithATranslationAndShowsWhenTheResultIsClearedAfterTheInterval() {
        open()
        val screen = fragment as TranslateFragment
        assertTrue(idle { screen.translateViewModel.reviewTime > System.currentTimeMillis() })
        later(31)
        translate("hello")
        // Serve was off for this translation, so its load failed and the clear below has nothing
        // to show.
        assertNull(ads.interstitialAd)
        clear()
        assertEquals(0L, AdsManager.lastFullScreenDismissTime)
        served { translate("good") }
        assertTrue(idle { ads.interstitialAd != null })
        clear()
        assertNull(ads.interstitialAd)
        val dismissed = AdsManager.lastFullScreenDismissTime
        // The clock passed 31000 ms during later(31), so any dismiss after that point is above it.
        assertTrue(dismissed > 31000)
        served { translate("hello") }
        assertTrue(idle { ads.interstitialAd != null })
        clear()
        // This clear came too soon after the last dismiss, so the new ad was kept rather than
        // shown, and the stored time is unchanged.
        assertNotNull(ads.interstitialAd)
        assertEquals(dismissed, AdsManager.lastFullScreenDismissTime)
    }

    /** Opens each screen with an ad slot and returns the headline that its slot shows. */
    private fun slotHeadlines(headlineId: Int): List<String?> = listOf(
        R.id.historyFragment, R.id.favouriteFragment, R.id.notificationFragment, R.id.offline_screen,
        R.id.languageFragment, R.id.aboutFragment, R.id.translateFragment
    ).map { screen ->
        when (screen) {
            R.id.languageFragment -> activity.findViewById<View>(R.id.txtConnectionStatus).performClick()
            R.id.translateFragment -> translate("good morning")
            else -> activity.mainBinding.navView.menu.performIdentifierAction(screen, 0)
        }
        // The wait's result is ignored: a slot that never fills yields null, and the list
        // comparison then shows which screen's position failed.
        idle { destination == screen && text(headlineId) != null }
        text(headlineId).also {
            // Back returns to the translate screen, so the next menu action starts from there; the
            // last entry is the translate screen itself, so it stays put.
            if (screen != R.id.translateFragment) activity.onBackPressedDispatcher.onBackPressed()
            idle(1)
        }
    }

    @Test
    fun nativeSlotsShowTheServedAdOrTheHouseAdWhoseButtonOpensItsStorePage() {
        open()
        // With serve off, every slot falls back to the house ad, whose layout uses R.id.headline;
        // a served ad's layout uses R.id.ad_headline instead.
        assertEquals(List(7) { Constants.upFileAd.title }, slotHeadlines(R.id.headline))
        assertOpensStorePage("com.fileupload.filesharing.upfile") { activity.findViewById<View>(R.id.callToAction).performClick() }
        open(again = true)
        assertEquals(List(7) { TestAds.HEADLINE }, served { slotHeadlines(R.id.ad_headline) })
    }

    private fun gift() = activity.mainBinding.appBar.toolbar.menu.performIdentifierAction(R.id.action_gift, 0)

    @Test
    fun giftOpensOnAnEarnedRewardAfterwardsDirectly() {
        open()
        gift()
        idle(1)
        assertEquals(app.getString(R.string.network_error), toast())
        assertFalse(ads.progressDialog!!.isShowing)
        // Cancelling the loading dialog stops it: no ad, no gift.
        served { gift(); ads.progressDialog!!.cancel(); idle(1) }
        assertEquals(R.id.translateFragment, destination)
        open(again = true)
        served { gift(); idle(2) }
        assertEquals(R.id.giftDialogFragment, destination)
        val giftDialog = dialog<GiftDialogFragment>()!!
        // The screen behind it, blurred.
        assertTrue(idle { giftDialog.requireView().findViewById<ImageView>(R.id.imageView).drawable != null })
        // The gift dialog's own native slot also loaded inside served, so it shows the served
        // headline.
        assertEquals(TestAds.HEADLINE, text(R.id.ad_headline, giftDialog.requireView()))
        giftDialog.requireView().findViewById<View>(R.id.btnClose).performClick()
        idle(1)
        assertEquals(R.id.translateFragment, destination)
        // Earned: the next tap opens the gift at once, here with the house ad.
        open(again = true)
        gift()
        idle(1)
        assertEquals(Constants.upFileAd.title, text(R.id.headline, dialog<GiftDialogFragment>()!!.requireView()))
    }

    /**
     * Four more characters after 198 cross the 200 limit and open the dialog; the field keeps only
     * what fits, which is two characters the first time and none once it is full.
     */
    private fun limitDialog(): LimitDialogFragment {
        input.append("abcd")
        idle(1)
        return dialog<LimitDialogFragment>()!!
    }

    private fun LimitDialogFragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()

    @Test
    fun limitDialogsWatchAdRaisesTheLimitOnlyOnAnEarnedReward() {
        open()
        input.setText("x".repeat(198))
        var limit = limitDialog()
        limit.tap(R.id.btnWatchAd)
        idle(1)
        assertEquals(app.getString(R.string.network_error), toast())
        assertEquals(Constants.RewardedResult.FAILED, limit.rewardedResult)
        limit.tap(R.id.btnPurchase)
        assertEquals(app.getString(R.string.ias_message_not_support), toast())
        limit.tap(R.id.btnClose)
        idle(1)
        assertNull(dialog<LimitDialogFragment>())
        assertEquals("0/200", text(R.id.emptyText))
        limit = limitDialog()
        served { limit.tap(R.id.btnWatchAd); ads.progressDialog!!.cancel(); idle(1) }
        assertEquals(Constants.RewardedResult.CANCELLED, limit.rewardedResult)
        limit.tap(R.id.btnClose)
        idle(1)
        assertEquals("0/200", text(R.id.emptyText))
        // The ad that loaded behind the cancelled dialog is shown at the next tap, here after the
        // app was in the background with the dialog open.
        limit = limitDialog()
        controller.pause().stop().restart().resume()
        idle(1)
        limit.tap(R.id.btnWatchAd)
        idle(1)
        assertNull(dialog<LimitDialogFragment>())
        // The first append left ab, the second added nothing, and the earned reward let this
        // append's abcd in: 198 + 2 + 4 = 204 characters.
        assertEquals("x".repeat(198) + "ababcd", input.text.toString())
        // The counter shows what is left of the limit: 300 − 204 = 96, just as 200 − 200 gave
        // 0/200 earlier.
        assertEquals("96/300", text(R.id.emptyText))
    }

    @Test
    fun aRelaunchLeavesOnlyTheNewActivitysManagerListening() {
        open()
        val observers = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount
        open(again = true)
        // The count is equal after the relaunch: the new manager's observer took the old one's
        // place on the process lifecycle instead of adding to it.
        assertEquals(observers, (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount)
    }
}

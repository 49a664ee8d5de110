/*
 * Checks the work MainActivity starts in the background: remote config values reaching DataStore
 * and SharedViewModel, the logs from topic subscriptions, and the flexible in-app update. holds
 * reads DataStore through the app's own manager inside the activity's lifecycle scope, waits for
 * the value and then cancels the read. Listeners are called directly with ready-made Tasks, so
 * success and failure paths run without a server. The update test puts a FakeAppUpdateManager in
 * place before the activity is set up, through BaseActivity's lazy delegate field.
 */
package com.evdavik.translator.ui.main

import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.lifecycleScope
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.AppTest
import com.evdavik.translator.data.repository.TaskOutcomeListener
import com.evdavik.translator.ui.translate.TranslateFragment
import com.evdavik.translator.utils.Constants.Preference.Key
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

/** Remote config, topic subscription and the in-app update that MainActivity starts. */
class BackgroundJobsTest : AppTest() {

    /** Whether DataStore comes to hold [value] under [key], where the app reads it. */
    private fun <T> holds(key: Preferences.Key<T>, value: T): Boolean {
        var stored: T? = null
        val reading = activity.lifecycleScope.launch { activity.sharedViewModel.dataStoreManager.readValue(key) { stored = it } }
        // The read is cancelled once the wait ends, whether or not the value arrived.
        return idle { stored == value }.also { reading.cancel() }
    }

    @Test
    fun remoteConfigDefaultsAreStoredWhereTheAppReadsThem() {
        launch()
        // no config server here: the fetch fails and the listener stores the defaults
        assertTrue(holds(Key.privacyPolicy, false))
        assertTrue(holds(Key.translationTextLimit, 200))
        assertTrue(holds(Key.minimumFetchInterval, 3600L))
        assertTrue(holds(Key.adInterval, 30))
        assertTrue(holds(Key.allowedNativeAdForGift, true))
        // fetches run with the app's fetch interval
        assertTrue(idle { FirebaseRemoteConfig.getInstance().info.configSettings.minimumFetchIntervalInSeconds == 3600L })
    }

    @Test
    fun fetchedValuesReachTheAppThroughTheListener() {
        launch()
        assertTrue(holds(Key.privacyPolicy, false))
        val config = FirebaseRemoteConfig.getInstance()
        // Defaults serve as the values the listener reads on success. Some numbers are given as
        // strings, and 45 and 250 must still arrive as ints.
        config.setDefaultsAsync(mapOf(
            "adInterval" to "45", "appOpenAd" to false, "appExitAd" to true, "privacyPolicy" to true,
            "interstitialAd" to false, "minimumFetchInterval" to 60L, "translationTextLimit" to "250",
            "allowedNativeAdForGift" to false))
        idle(1)
        // A successful task runs the listener's store path with the values just set.
        RemoteConfigFetchListener(activity).onComplete(Tasks.forResult(true))
        // each value is written on its own: the app reads them as they arrive
        assertTrue(idle {
            // These values sit on SharedViewModel itself, not on the activity's instance, so they
            // persist for the whole process.
            SharedViewModel.run { adInterval == 45 && !appOpenAdEnabled && appExitAdEnabled && !interstitialAdEnabled && !nativeAdForGiftAllowed }
        })
        assertTrue(idle { activity.sharedViewModel.fetchInterval == 60L })
        // the translate screen's limit, and the flag only the listener stores
        assertTrue(idle { (fragment as TranslateFragment).translateViewModel.defaultTextLimit == 250 })
        assertTrue(holds(Key.privacyPolicy, true))

        // remote config and these process-wide values outlive the test: back to the app's defaults
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        idle(1)
        // The failing task makes the listener store the app's defaults, which restores 30 and
        // true.
        RemoteConfigFetchListener(activity).onComplete(Tasks.forException(RuntimeException("no server")))
        assertTrue(idle { SharedViewModel.adInterval == 30 && SharedViewModel.nativeAdForGiftAllowed })
    }

    @Test
    fun topicSubscriptionsReportTheirOutcome() {
        launch()
        // One success and one failure, each expected to log its formatted message with the topic.
        TaskOutcomeListener(activity, "general").onComplete(Tasks.forResult(null))
        TaskOutcomeListener(activity, "news").onComplete(Tasks.forException(RuntimeException("offline")))
        val logs = ShadowLog.getLogs().map { it.msg }
        assertTrue(app.getString(R.string.msg_subscribed, "general") in logs)
        assertTrue(app.getString(R.string.msg_subscribe_failed, "news") in logs)
    }

    private fun start(updates: FakeAppUpdateManager) {
        controller = Robolectric.buildActivity(MainActivity::class.java)
        // Kotlin stores a lazy property in a field named after the property with "$delegate".
        // Replacing it after buildActivity and before setup makes the activity use the fake.
        BaseActivity::class.java.getDeclaredField("appUpdateManager\$delegate").apply { isAccessible = true }
            .set(controller.get(), lazyOf(updates))
        controller.setup()
        idle(1)
    }

    @Test
    fun anAvailableUpdateDownloadsAndItsSnackbarRestarts() {
        // The fake reports an update with available version code 2, so setup offers the flexible
        // flow.
        val fake = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        start(fake)
        assertTrue(fake.isConfirmationDialogVisible)
        assertEquals(AppUpdateType.FLEXIBLE, fake.typeForUpdateInProgress)
        // Accepting, then starting and completing the download, leaves the fake holding a
        // downloaded update.
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        idle(1)
        // a later start finds the downloaded update on resume and offers the restart again
        controller.pause().stop().destroy()
        start(fake)
        // The restart button is the Material snackbar's action view.
        val restart = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        assertEquals(app.getString(R.string.btn_restart), restart.text.toString())
        restart.performClick()
        // The restart action completes the update, which the fake reports as its install splash
        // screen being visible.
        assertTrue(fake.isInstallSplashScreenVisible)
    }
}

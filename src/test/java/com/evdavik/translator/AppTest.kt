/*
 * Built around one activity controller. launch writes the onboarding flag, drives MainActivity
 * through create to resume, and waits for the start's background work. relaunch destroys that
 * activity and builds a fresh one in the same process. idle alternates main looper passes with
 * short sleeps, so background threads can post their results.
 */
package com.evdavik.translator

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.start.HostRunner
import com.evdavik.translator.ui.main.MainActivity
import com.evdavik.translator.ui.translate.TranslateFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.DictionaryServer

/**
 * Base of the tests that start the app as the start command does (App from the manifest,
 * MainActivity from the launcher), with onboarding already done unless a test says otherwise.
 */
@RunWith(HostRunner::class)
abstract class AppTest {
    /**
     * Set by launch; reading activity or fragment before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val app: Context get() = RuntimeEnvironment.getApplication()

    fun launch(onboarded: Boolean = true): MainActivity {
        // The flag is stored inverted: onboarded true writes isLaunchOnboard false. This file name
        // is the default preferences file, and commit writes synchronously, so the value is in
        // place before the activity reads it.
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("isLaunchOnboard", !onboarded).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        started()
        return activity
    }

    /** Closes the activity and launches the app again, keeping its data, as a user's next launch. */
    fun relaunch(): MainActivity {
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        started()
        return activity
    }

    /** Waits until the start's background work is shown: the translate screen knows its languages. */
    private fun started() {
        // runCatching covers the fragment getter throwing before the nav host has a current
        // fragment. Any other screen, such as onboarding, counts as ready at once, while the
        // translate screen waits for a target language.
        idle {
            val screen = runCatching { fragment }.getOrNull()
            screen != null && (screen !is TranslateFragment || screen.translateViewModel.targetLanguage.value != null)
        }
        // With done left false, this runs a full second of 20 passes to let late work settle.
        idle(1)
    }

    /** Runs the main looper until [done] holds, giving background work (database, stand-ins) time. */
    fun idle(seconds: Int = 30, done: () -> Boolean = { false }): Boolean {
        // There are 20 passes of 50 ms per second: the default 30 gives 600 passes, about 30
        // seconds, ending early once done holds.
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** An installed app that handles [intent]. */
    fun handles(intent: Intent) = shadowOf(app.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "other.app"; name = "Handler" } })

    /** [tap] opens the store's page of [packageName]: its web page with no store app, then the store app's. */
    fun assertOpensStorePage(packageName: String, tap: () -> Unit) {
        // With checking on, starting an intent that no registered activity handles throws instead
        // of passing silently.
        shadowOf(app as Application).checkActivities(true)
        // Handlers accumulate: the first pass registers only the web page and the second adds the
        // market link. So the second assertion expects the market link once both are installed.
        for (page in listOf("https://play.google.com/store/apps/details?id=", "market://details?id=")) {
            val installed = Uri.parse(page + packageName)
            handles(Intent(Intent.ACTION_VIEW, installed))
            tap()
            assertEquals(installed, shadowOf(app as Application).nextStartedActivity.data)
        }
    }

    /**
     * The nav host's current destination; !! throws while none is set.
     */
    val fragment: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    companion object {
        @JvmStatic
        @BeforeClass
        fun dictionary() {
            DictionaryServer.start()
        }
    }
}

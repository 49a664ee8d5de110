/*
 * Drives push handling from message to screen. A data bundle is handed to the messaging service,
 * and results are read from the shadow notification manager, the intents behind posted
 * notifications, and the notifications screen's list and bottom sheet. Rate and update messages
 * post a store notification directly. Other types go through WorkManager, which stores the message
 * and posts a notification that links back to it. The @Before step clears WorkManager's statics so
 * that each test's app builds its own instance.
 */
package com.evdavik.translator.ui.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.AppTest
import com.evdavik.translator.ui.main.MainActivity
import com.evdavik.translator.utils.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Issue 8: push messages through the service and the worker, and the notifications screen. */
class PushMessageTest : AppTest() {

    /**
     * A process starts with no WorkManager, which the app then builds from its Configuration.Provider;
     * Robolectric keeps the last test's one in WorkManager's statics, bound to that test's app.
     */
    @Before
    fun noWorkManagerYet() {
        // Clears the delegate and, through reflection, the private default instance, so the next
        // getInstance finds none and takes its configuration from the current application.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    private val service by lazy { Robolectric.buildService(FirebaseMessagingService::class.java).create().get() }

    private val posted: List<Notification>
        get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Hands the service a message with these data keys, as Firebase builds it from the delivered bundle. */
    private fun receive(vararg data: Pair<String, String>) {
        val bundle = Bundle().apply {
            data.forEach { (key, value) -> putString(key, value) }
            putString("from", "/topics/news")
            putLong("google.sent_time", System.currentTimeMillis())
        }
        service.onMessageReceived(RemoteMessage(bundle))
    }

    /**
     * Fills every key with a type other than rate or update, so the message takes the worker path;
     * the default body's markup comes back as plain text, "<b>Bold</b> news" as "Bold news".
     */
    private fun message(title: String, body: String = "<b>Bold</b> news") =
        arrayOf("title" to title, "body" to body, "type" to "news", "extra" to "none")

    private fun tapped(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    private fun titles(): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Reads only the rows attached to the RecyclerView, in screen order, so it reflects what
        // the list has laid out.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleText).text.toString() }
    }

    /** The bottom sheet's title, time and body. */
    private fun sheet() = listOf(R.id.txtTitle, R.id.txtTime, R.id.txtBody)
        .map { ShadowDialog.getLatestDialog().findViewById<TextView>(it).text.toString() }

    @Test
    fun rateMessagePostsANotificationOpeningTheStorePage() {
        receive("title" to "Enjoying it?", "body" to "Rate <i>us</i>", "type" to "rate")
        // Without an "extra" key the rate message posts nothing; the same message with an empty
        // extra posts exactly one notification.
        assertEquals(0, posted.size)
        receive("title" to "Enjoying it?", "body" to "Rate <i>us</i>", "type" to "rate", "extra" to "")
        val notification = posted.single()
        assertEquals("Enjoying it?", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Rate us", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(Intent.ACTION_VIEW, tapped(notification).action)
        assertEquals("market://details?id=${app.packageName}", tapped(notification).dataString)
    }

    @Test
    fun updateMessageNotifiesOnlyForANewerVersionCode() {
        // A message naming the installed versionCode is ignored and only installed + 1 notifies;
        // for example, with 7 installed, 7 posts nothing and 8 posts.
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        receive("title" to "Update", "body" to "Same version", "type" to "update", "extra" to "$installed")
        assertEquals(0, posted.size)
        receive("title" to "Update", "body" to "New version", "type" to "update", "extra" to "${installed + 1}")
        assertEquals("New version", posted.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("market://details?id=${app.packageName}", tapped(posted.single()).dataString)
    }

    @Test
    fun otherTypesAreStoredByTheWorkerWhoseNotificationDeepLinksToTheMessage() {
        launch()
        receive(*message("First"))
        // The worker posts after the service call has returned, so the title is awaited through
        // idle.
        assertTrue(idle { posted.singleOrNull()?.extras?.getString(Notification.EXTRA_TITLE) == "First" })
        receive(*message("Second", "A <a href=\"https://example.org\">link</a>"))
        // singleOrNull after the second message: it takes the place of the first notification
        // instead of adding a second one.
        assertTrue(idle { posted.singleOrNull()?.extras?.getString(Notification.EXTRA_TITLE) == "Second" })
        // Link markup is reduced to its text, so the body shows as "A link".
        assertEquals("A link", posted.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Starts a fresh activity with the tapped notification's intent, which must open the
        // notifications screen and this message's sheet.
        controller = Robolectric.buildActivity(MainActivity::class.java, tapped(posted.single())).setup()
        assertTrue(idle { fragment is NotificationFragment && titles().size == 2 })
        // Newest first; the sheet shows "Now" as the time of a message just received.
        assertEquals(listOf("Second", "First"), titles())
        assertEquals(listOf("Second", "Now", "A link"), sheet())
    }

    @Test
    fun notificationsScreenListsMessagesNewestFirstOpensOneAndClearsThem() {
        launch()
        activity.mainBinding.navView.findViewById<View>(R.id.notificationFragment).performClick()
        assertTrue(idle { fragment is NotificationFragment && fragment.requireView().findViewById<View>(R.id.titleText).isShown })
        // Before any message arrives, the title view carries the empty-state text.
        assertEquals(app.getString(R.string.notification_empty_title), fragment.requireView().findViewById<TextView>(R.id.titleText).text)
        receive(*message("First"))
        assertTrue(idle { titles() == listOf("First") })
        receive(*message("Second"))
        assertTrue(idle { titles() == listOf("Second", "First") })
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Child 1 is the older message, "First", because the list runs newest first.
        list.getChildAt(1).performClick()
        assertEquals(listOf("First", "Now", "Bold news"), sheet())
        // The sheet is dismissed before the toolbar's delete, which empties the list and brings
        // the empty-state title back.
        ShadowDialog.getLatestDialog().dismiss()
        activity.findViewById<View>(R.id.action_delete).performClick()
        assertTrue(idle { titles().isEmpty() && fragment.requireView().findViewById<View>(R.id.titleText).isShown })
    }

    @Test
    fun newTokenIsLogged() {
        service.onNewToken("token-42")
        assertTrue(ShadowLog.getLogs().any { it.msg == "token-42" })
    }
}

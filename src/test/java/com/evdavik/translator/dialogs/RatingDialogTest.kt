/*
 * Drives the rating dialog through the drawer's Rate entry on a launched activity. The tests then
 * tap its stars and button and read back texts, the emoji drawable, toasts and log lines. AppTest
 * supplies launch, activity, app and idle. Robolectric's ShadowDialog returns the newest dialog,
 * and ShadowLog holds the messages that outcomes are checked against. The tests cover
 * star-dependent texts, the store page on five stars, the reasons list below five, and dismissal.
 */
package com.evdavik.translator.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.AppTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The rating dialog as the drawer's "Rate" opens it, and its branches. */
class RatingDialogTest : AppTest() {

    private fun openRating(): Dialog {
        launch()
        return rate()
    }

    /** The drawer's "Rate": the drawer closes first, the dialog follows after 250 ms. */
    private fun rate(): Dialog {
        activity.mainBinding.navView.menu.performIdentifierAction(R.id.nav_review, 0)
        // 300 ms passes the 250 ms delay, so the dialog exists by the time getLatestDialog is
        // read. A shorter idle would return an older dialog or none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    private fun Dialog.tap(id: Int) = findViewById<android.view.View>(id).performClick()
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * createdFromResId gives the drawable's resource id, so the emoji is compared by resource and
     * not by pixels.
     */
    private fun Dialog.emoji() = shadowOf(findViewById<ImageView>(R.id.imageView6).drawable).createdFromResId
    /**
     * Matches a substring against every message logged so far in the test.
     */
    private fun logged(text: String) = ShadowLog.getLogs().any { text in it.msg }

    @Test
    fun eachStarChangesTheEmojiAndTexts_submitWithNoStarAsksForOne() {
        val dialog = openRating()
        // Submitting before any star shows a toast asking for one and leaves the dialog open.
        dialog.tap(R.id.button)
        assertEquals(app.getString(R.string.please_click_star), ShadowToast.getTextOfLatestToast().toString())
        assertTrue(dialog.isShowing)

        val stars = listOf(R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5)
        val emojis = listOf(R.drawable.lib_rate_emoji_star_1, R.drawable.lib_rate_emoji_star_2,
            R.drawable.lib_rate_emoji_star_3, R.drawable.lib_rate_emoji_star_4, R.drawable.lib_rate_emoji_star_5)
        for (n in 1..5) {
            dialog.tap(stars[n - 1])
            assertEquals(emojis[n - 1], dialog.emoji())
            // Title and message switch between 3 and 4 stars, while the button text switches
            // between 4 and 5. For n = 4, the dialog shows the 4–5 title and message with the 1–4
            // button.
            val low = n <= 3
            assertEquals(app.getString(if (low) R.string.rate_title_star_1_3 else R.string.rate_title_star_4_5), dialog.text(R.id.titleText))
            assertEquals(app.getString(if (low) R.string.rate_message_star_1_3 else R.string.rate_message_star_4_5), dialog.text(R.id.messageText))
            assertEquals(app.getString(if (n < 5) R.string.rate_button_1_4 else R.string.rate_button_5), dialog.text(R.id.button))
        }
    }

    @Test
    fun fiveStarsOpenTheStorePage_orItsWebPageWithoutAStoreApp() {
        launch()
        assertOpensStorePage(app.packageName) {
            val dialog = rate()
            dialog.tap(R.id.imageView5)
            dialog.tap(R.id.button)
            // Submitting with five stars closes the dialog, and the log then records the next
            // review with 5.
            assertFalse(dialog.isShowing)
        }
        assertTrue(logged("nextReview: 5"))
    }

    @Test
    fun oneToFourStarsAskForTheReasonsAndLogThem() {
        val dialog = openRating()
        dialog.tap(R.id.imageView3)
        dialog.tap(R.id.button)
        // One idle lets the reasons list dialog open before getLatestDialog picks it up.
        idle(1)
        val reasons = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.resources.getStringArray(R.array.feedback_choices).size, reasons.listView.count)
        // Clicking position 1 marks the second choice, which is the only true entry in the logged
        // array.
        reasons.listView.performItemClick(reasons.listView, 1, 1)
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(1)
        assertFalse(reasons.isShowing)
        assertTrue(logged("choicesInitial [false, true, false, false, false, false]"))
        assertTrue(logged("onCompleted"))
        // With three stars submitted, the next review is logged as 3.
        assertTrue(logged("nextReview: 3"))
    }

    @Test
    fun dismissingIsLogged() {
        val dialog = openRating()
        dialog.tap(R.id.imageView5)
        // cancel() closes the dialog without submitting, which runs the dismiss path.
        dialog.cancel()
        idle(1)
        assertTrue(logged("onDismissed"))
        // five stars count only when submitted: the next review is then as for four
        assertTrue(logged("nextReview: 4"))
    }
}

/*
 * Checks the two drawer items that leave the app, share and contact. Each test first declares the
 * intent it expects as handled, then launches the screen and fires the menu item. It then inspects
 * the next activity the application was asked to start.
 */
package com.evdavik.translator.ui.main

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.AppTest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The drawer's share and contact (its "Rate": RatingDialogTest). */
class DrawerActionsTest : AppTest() {

    /**
     * Runs the item's action through the menu instead of clicking a view, so the drawer does not
     * need to be open.
     */
    private fun drawer(id: Int) = activity.mainBinding.navView.menu.performIdentifierAction(id, 0)
    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so every read of this
     * getter takes the next one; read it once per test.
     */
    private val started get() = shadowOf(app as Application).nextStartedActivity

    @Test
    fun shareSendsTheStoreLink() {
        handles(Intent(Intent.ACTION_SEND).setType("text/plain"))
        launch()
        val link = "https://play.google.com/store/apps/details?id=${app.packageName}"
        drawer(R.id.nav_share)
        val share = started
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the ending is compared, since the share text may carry words before the store link
        // built from the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
    }

    @Test
    fun contactWritesToSupportWithTheAppsName() {
        handles(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
        launch()
        drawer(R.id.nav_contact)
        val mail = started
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("help@support.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Request support for ${app.getString(R.string.app_name)} app", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}

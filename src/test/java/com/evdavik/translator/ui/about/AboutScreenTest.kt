package com.evdavik.translator.ui.about

import android.app.Application
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.AppTest
import com.evdavik.translator.ui.web.WebFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AboutScreenTest : AppTest() {

    private fun openAbout() {
        launch()
        activity.mainBinding.navView.menu.performIdentifierAction(R.id.aboutFragment, 0)
        // idle returns whether the predicate came to hold, so the assertion fails if About never
        // opens.
        assertTrue(idle { fragment is AboutFragment })
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun aboutShowsTheVersionDatesAndCopyright() {
        openAbout()
        assertEquals("1.0", text(R.id.txt_version))
        val now = Calendar.getInstance()
        // The expected text is the full month name and four-digit year in the default locale,
        // built the same way the screen is expected to build it.
        assertEquals(SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(now.time), text(R.id.txt_update))
        val copyright = activity.findViewById<TextView>(R.id.txt_copyright).text as Spanned
        assertEquals(app.getString(R.string.copyright, now.get(Calendar.YEAR)), copyright.toString())
        val link = copyright.getSpans(0, copyright.length, ClickableSpan::class.java).single()
        assertEquals("Company", copyright.substring(copyright.getSpanStart(link), copyright.getSpanEnd(link)))
        link.onClick(activity.findViewById(R.id.txt_copyright))
        // Clicking the span starts an activity whose data string must be the asserted page.
        assertEquals("https://www.appmaker.example/", shadowOf(app as Application).nextStartedActivity.dataString)
    }

    @Test
    fun legalLinksOpenTheirPagesOnTheWebScreen() {
        openAbout()
        for ((id, page, title) in listOf(
            Triple(R.id.txt_terms, "terms_conditions", "Terms & Conditions"),
            Triple(R.id.txt_privacy, "privacy_policy", "Privacy Policy"),
            Triple(R.id.txt_disclaimer, "disclaimer", "Disclaimer"),
        )) {
            activity.findViewById<TextView>(id).performClick()
            assertTrue(idle { fragment is WebFragment })
            val webView = fragment.requireView() as android.webkit.WebView
            // Each page loads from the app's assets folder by its file name.
            assertEquals("file:///android_asset/$page.html", shadowOf(webView).lastLoadedUrl)
            assertEquals(title, activity.supportActionBar!!.title)
            // The asset's heading escapes & as &amp;, so "Terms & Conditions" is searched as
            // "<h1>Terms &amp; Conditions</h1>".
            assertTrue(app.assets.open("$page.html").reader().readText().contains("<h1>${title.replace("&", "&amp;")}</h1>"))
            // Going back returns to About before the next link, which is looked up on that screen.
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(idle { fragment is AboutFragment })
        }
    }

    @Test
    fun menuSharesTheStoreLinkAndRates() {
        handles(Intent(Intent.ACTION_SEND).setType("text/plain"))
        openAbout()
        val menu = activity.mainBinding.appBar.toolbar.menu
        menu.performIdentifierAction(R.id.action_share, 0)
        val share = shadowOf(app as Application).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must end with the store page for this package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=${app.packageName}"))
        menu.performIdentifierAction(R.id.action_rate, 0)
        val rating = ShadowDialog.getLatestDialog()
        // The rate item opens the same rating dialog, recognised by its fifth star view.
        assertTrue(rating.isShowing && rating.findViewById<View>(R.id.imageView5) != null)
    }
}

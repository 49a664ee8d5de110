/*
 * Drives the language picker from the translate screen's two labels: sourceLabel opens it for the
 * source side and txtConnectionStatus for the target. Rows come from the adapter's current list,
 * where each item's result is either an AvailableLanguage or a header string. Picks return to the
 * translate screen, whose two labels are read back as a source and target pair to check swaps,
 * repeats and auto. Other tests cover search, sync after a language is deleted from the database
 * file, and model download and delete from a row's button.
 */
package com.evdavik.translator.ui.language

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.AppTest
import com.evdavik.translator.adapter.LanguageAdapter
import com.evdavik.translator.data.model.AvailableLanguage
import com.evdavik.translator.ui.translate.TranslateFragment
import com.evdavik.translator.utils.ViewFlipper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class LanguagePickerTest : AppTest() {
    private val recycler get() = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val rows get() = (recycler.adapter as LanguageAdapter).currentList
    private val menu get() = activity.findViewById<Toolbar>(R.id.toolbar).menu

    /** Opens the picker for [key] by tapping the translate screen's label of that side. */
    private fun open(key: String) {
        fragment.requireView().findViewById<View>(if (key == "lng_source") R.id.sourceLabel else R.id.txtConnectionStatus).performClick()
        // More than 100 rows means the full language list has loaded, not just the leading rows.
        assertTrue(idle { fragment is LanguageFragment && rows.size > 100 })
    }

    /**
     * The last match is used because a language can also appear in the recent section above the
     * full list.
     */
    private fun language(code: String) = rows.last { (it.result as? AvailableLanguage)?.code == code }.result as AvailableLanguage

    /** The on-screen row of [code] in the all-languages section. */
    private fun row(code: String): View {
        val index = rows.indexOfLast { (it.result as? AvailableLanguage)?.code == code }
        // Scrolling lays the row out first, because findViewHolderForAdapterPosition returns null
        // for positions not bound.
        recycler.scrollToPosition(index)
        idle(1)
        return recycler.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Picks [code] on the picker, then the languages that the translate screen shows. */
    private fun pick(code: String): Pair<CharSequence, CharSequence> {
        row(code).performClick()
        assertTrue(idle { fragment is TranslateFragment })
        val view = fragment.requireView()
        // One more idle lets the labels take the new languages after the screen returns.
        idle(1)
        return view.findViewById<TextView>(R.id.sourceLabel).text to view.findViewById<TextView>(R.id.txtConnectionStatus).text
    }

    @Test
    fun listsAutoRecentAndAllLanguagesWithChoiceAndModelMarks() {
        launch()
        open("lng_source")
        assertEquals("AUTO DETECT", (rows[0].result as AvailableLanguage).name)
        assertEquals("All languages", rows[1].result)
        assertEquals("Translate from", activity.supportActionBar!!.title)
        // On the source side, en is checked as the current source and supports offline use, while
        // fr has neither mark.
        assertTrue(language("en").isChecked && language("en").isOfflineSupported)
        assertFalse(language("fr").isChecked || language("fr").isOfflineSupported)
        // The row's button is shown only for a language that supports offline use.
        assertEquals(View.VISIBLE, row("en").findViewById<View>(R.id.button).visibility)
        assertEquals(View.GONE, row("fr").findViewById<View>(R.id.button).visibility)
        pick("fr")
        open("lng_target")
        // The target picker has no auto row. After fr was picked as source, the target picker
        // lists it first under the recent header.
        assertFalse(rows.any { (it.result as? AvailableLanguage)?.code == "auto" })
        assertEquals(listOf("Recent languages", "French"), rows.take(2).map { (it.result as? AvailableLanguage)?.name ?: it.result })
        assertTrue(language("es").isChecked)
    }

    @Test
    fun sourcePicksSwapGoBackTakeAutoAndWarnOnAutoWithTheTarget() {
        launch()
        open("lng_source")
        // Starting from English to Spanish, picking the current target as source swaps the pair.
        // Picking it again leaves the pair as it is.
        assertEquals("Spanish" to "English", pick("es"))
        open("lng_source")
        assertEquals("Spanish" to "English", pick("es"))
        open("lng_source")
        row("auto").performClick()
        assertTrue(idle { fragment is TranslateFragment })
        idle(1)
        assertEquals("Auto detect", fragment.requireView().findViewById<TextView>(R.id.sourceLabel).text)
        open("lng_source")
        // With the source on auto and the target English, picking English shows a dialog and keeps
        // the picker open; after OK another source can be picked.
        row("en").performClick()
        idle(1)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && fragment is LanguageFragment)
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("French" to "English", pick("fr"))
    }

    @Test
    fun targetPicksSwapGoBackOrSetTheTarget() {
        launch()
        open("lng_target")
        // Picking the current source as target swaps the pair, picking the current target again
        // changes nothing, and picking fr sets the target.
        assertEquals("Spanish" to "English", pick("en"))
        open("lng_target")
        assertEquals("Spanish" to "English", pick("en"))
        open("lng_target")
        assertEquals("Spanish" to "French", pick("fr"))
    }

    @Test
    fun searchFiltersTheListByName() {
        launch()
        open("lng_target")
        val search = menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("span", false)
        // setQuery without submit filters as typed: "span" leaves one row, with no headers.
        assertTrue(idle { rows.size == 1 })
        assertEquals("Spanish", (rows[0].result as AvailableLanguage).name)
    }

    @Test
    fun syncStoresTheCloudLanguagesAndCanRunAgain() {
        launch()
        open("lng_target")
        // Going back first lets the picker reopen later and reload the list without es.
        activity.onBackPressedDispatcher.onBackPressed()
        SQLiteDatabase.openDatabase(app.getDatabasePath("translator.db").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.delete("trlng", "code = ?", arrayOf("es")) }
        open("lng_target")
        assertFalse(rows.any { (it.result as? AvailableLanguage)?.code == "es" })
        val sync = menu.findItem(R.id.action_sync)
        repeat(2) {
            menu.performIdentifierAction(R.id.action_sync, 0)
            // Running the sync twice checks that it can repeat: each wait needs the item enabled
            // again and es back in the list.
            assertTrue(idle { sync.isEnabled && rows.any { (it.result as? AvailableLanguage)?.code == "es" } })
        }
    }

    @Test
    fun rowActionDownloadsThenDeletesTheModel() {
        launch()
        open("lng_source")
        val row = row("es")
        row.findViewById<View>(R.id.button).performClick()
        // The flipper shows child 1 at once, before the download finishes.
        assertEquals(1, row.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild)
        assertTrue(idle { language("es").isAvailable })
        row("es").findViewById<View>(R.id.button).performClick()
        assertTrue(idle { !language("es").isAvailable })
        // After the delete, a freshly bound row shows child 0 again.
        assertEquals(0, row("es").findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild)
    }
}

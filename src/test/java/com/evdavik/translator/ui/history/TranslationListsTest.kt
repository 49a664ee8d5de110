/*
 * Exercises the history and favourites screens with rows created by typing on the translate screen
 * and tapping Translate. The data therefore comes through the app's own path. Navigation goes
 * through the drawer, and each helper waits with idle until the expected destination, result or
 * row texts appear, because list updates arrive later. Rows are read from the RecyclerView's
 * attached children by their txtAuthor text. The tests cover ordering, empty views, the heart
 * toggle, opening a row and the delete action on each screen.
 */
package com.evdavik.translator.ui.history

import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.AppTest
import com.evdavik.translator.ui.favourite.FavouriteFragment
import com.evdavik.translator.ui.translate.TranslateFragment
import com.evdavik.translator.ui.translate.TranslateFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Issue 7: history and favourites, each from its screen, with rows stored by the translate screen. */
class TranslationListsTest : AppTest() {

    private fun view(id: Int): View = activity.findViewById(id)

    private fun open(destination: Int) {
        activity.drawerLayout.openDrawer(GravityCompat.START)
        activity.mainBinding.navView.findViewById<View>(destination).performClick()
        // Waits for both the destination id and the fragment's view, since requireView lookups
        // fail before the view exists.
        assertTrue(idle { activity.navController.currentDestination?.id == destination && fragment.view != null })
    }

    /** Types [text] on the translate screen and taps Translate, as a user would. */
    private fun translate(vararg texts: String) {
        for (text in texts) {
            (view(R.id.inputText) as TextView).text = text
            view(R.id.btnTranslate).performClick()
            // A non-empty result must appear before the next text is typed, so each translation
            // finishes in turn.
            assertTrue(idle { resultShown() })
        }
    }

    private fun resultShown() = fragment is TranslateFragment &&
        fragment.requireView().findViewById<View?>(R.id.txtResult)?.let { (it as TextView).text.isNotEmpty() } == true

    private val list: RecyclerView get() = fragment.requireView().findViewById(R.id.recyclerView)

    /**
     * Only children currently attached are read, so a list longer than the screen would be seen
     * only in part.
     */
    private fun rows() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtAuthor).text.toString() }

    /** The screen comes to list [texts], top to bottom. */
    private fun assertRows(vararg texts: String) {
        // The wait's result is ignored; the assertion that follows reports both lists when they
        // differ.
        idle(3) { rows() == texts.toList() }
        assertEquals(texts.toList(), rows())
    }

    private fun row(text: String): View {
        idle(3) { text in rows() }
        return list.getChildAt(rows().indexOf(text))
    }

    private fun emptyShown() = idle(3) { fragment.requireView().findViewById<View>(R.id.titleText).isShown }

    private fun emptyTexts() = listOf(R.id.titleText, R.id.messageText)
        .map { fragment.requireView().findViewById<TextView>(it).text.toString() }

    /**
     * The lookup is null-safe because the delete item may be absent from the hierarchy altogether.
     */
    private fun deleteShown() = activity.findViewById<View?>(R.id.action_delete)?.isShown == true

    @Test
    fun historyListsTranslationsNewestFirstAndShowsItsEmptyView() {
        launch()
        open(R.id.historyFragment)
        assertTrue(emptyShown())
        assertEquals(listOf(app.getString(R.string.history_empty_title), app.getString(R.string.history_empty_sub_title)), emptyTexts())
        // With an empty history, the delete action is not shown.
        assertFalse(deleteShown())
        open(R.id.translateFragment)
        translate("hello", "good morning")
        open(R.id.historyFragment)
        // Newest first: "good morning" was translated second and heads the list.
        assertRows("good morning", "hello")
        // txt_icon holds the row's translation, here the Spanish for "hello".
        assertEquals("hola", row("hello").findViewById<TextView>(R.id.txt_icon).text)
        assertFalse(fragment.requireView().findViewById<View>(R.id.titleText).isShown)
        assertTrue(deleteShown())
    }

    @Test
    fun favouritesListsOnlyMarkedRowsWithItsOwnEmptyView() {
        launch()
        translate("hello", "good morning")
        open(R.id.favouriteFragment)
        assertTrue(emptyShown())
        assertEquals(listOf(app.getString(R.string.fav_empty_title), app.getString(R.string.fav_empty_sub_title)), emptyTexts())
        open(R.id.historyFragment)
        // Marking "hello" from history makes it the only row that favourites lists.
        row("hello").findViewById<View>(R.id.iconToggleButton).performClick()
        open(R.id.favouriteFragment)
        assertTrue(fragment is FavouriteFragment)
        assertRows("hello")
        assertFalse(fragment.requireView().findViewById<View>(R.id.titleText).isShown)
    }

    @Test
    fun heartOnEitherScreenMarksAndUnmarksTheFavourite() {
        launch()
        translate("hello")
        open(R.id.historyFragment)
        row("hello").findViewById<View>(R.id.iconToggleButton).performClick()
        open(R.id.favouriteFragment)
        assertRows("hello")
        // On favourites, unmarking removes the row at once. History keeps the row either way, and
        // tapping there marks it again.
        row("hello").findViewById<View>(R.id.iconToggleButton).performClick()
        assertRows()
        open(R.id.historyFragment)
        assertRows("hello")
        row("hello").findViewById<View>(R.id.iconToggleButton).performClick()
        open(R.id.favouriteFragment)
        assertRows("hello")
    }

    @Test
    fun tappingARowOpensTheTranslateScreenWithItsTextAndLanguages() {
        launch()
        translate("good morning")
        open(R.id.historyFragment)
        val translation = row("good morning").findViewById<TextView>(R.id.txt_icon).text.toString()
        row("good morning").performClick()
        assertTrue(idle { resultShown() })
        // The row's text and language pair arrive as navigation arguments, and the result is shown
        // again.
        assertEquals(TranslateFragmentArgs("good morning", "en", "es"), TranslateFragmentArgs.fromBundle(fragment.requireArguments()))
        assertEquals(translation, fragment.requireView().findViewById<TextView>(R.id.txtResult).text.toString())
        assertEquals("good morning", (view(R.id.inputText) as TextView).text.toString())
    }

    @Test
    fun deleteClearsHistoryButOnFavouritesOnlyTheFavourites() {
        launch()
        translate("hello", "good morning")
        open(R.id.historyFragment)
        row("hello").findViewById<View>(R.id.iconToggleButton).performClick()
        open(R.id.favouriteFragment)
        // Delete on favourites clears only the marks, so history still lists both rows afterwards.
        view(R.id.action_delete).performClick()
        assertRows()
        assertTrue(emptyShown())
        open(R.id.historyFragment)
        assertRows("good morning", "hello")
        // Delete on history removes every row, which brings up the empty view and hides the delete
        // action.
        view(R.id.action_delete).performClick()
        assertRows()
        assertTrue(emptyShown())
        assertFalse(deleteShown())
    }
}

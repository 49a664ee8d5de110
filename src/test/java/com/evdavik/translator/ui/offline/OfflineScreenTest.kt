/*
 * Exercises the offline-models screen reached from the drawer: listing, downloading a model,
 * filtering by search and deleting the model. The rows getter flattens the adapter's list into
 * header strings and language codes, so each step can be checked as one list.
 */
package com.evdavik.translator.ui.offline

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.AppTest
import com.evdavik.translator.adapter.LanguageAdapter
import com.evdavik.translator.data.model.AvailableLanguage
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OfflineScreenTest : AppTest() {
    private val recycler get() = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    /**
     * Language rows become their code, and any other result, such as a section header, is kept as
     * it is.
     */
    private val rows get() = (recycler.adapter as LanguageAdapter).currentList.map { (it.result as? AvailableLanguage)?.code ?: it.result }

    private fun tapAction(index: Int) {
        // Scrolls first so the row's holder is bound, since findViewHolderForAdapterPosition
        // returns null for a row off screen.
        recycler.scrollToPosition(index)
        idle(1)
        recycler.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.button).performClick()
    }

    @Test
    fun listsSearchesDownloadsAndDeletesModels() {
        launch()
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.offline_screen, 0)
        assertTrue(idle { fragment is OfflineFragment && rows.isNotEmpty() })
        assertEquals(listOf("All available languages", "en", "es"), rows)
        tapAction(rows.indexOf("es"))
        assertTrue(idle { rows == listOf("Downloaded languages", "es", "All available languages", "en", "es") })
        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("eng", false)
        assertTrue(idle { rows == listOf("en") })
        search.collapseActionView()
        assertTrue(idle { rows.size == 5 })
        // Index 1 is the "es" row under the downloaded header, so its button deletes that model.
        tapAction(1)
        assertTrue(idle { rows == listOf("All available languages", "en", "es") })
    }
}

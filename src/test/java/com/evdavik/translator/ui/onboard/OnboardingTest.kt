/*
 * Covers the first-run slides and what they leave behind: the stored flag, the chosen languages
 * and the downloaded translation models. toSlideThree launches without the onboarded flag and taps
 * the action button twice. Later steps read views of whichever fragment is current. choose drives
 * an AutoCompleteTextView's popup the way a tap on an item does.
 */
package com.evdavik.translator.ui.onboard

import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ListPopupWindow
import android.widget.TextView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.AppTest
import com.evdavik.translator.ui.translate.TranslateFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.util.ReflectionHelpers

class OnboardingTest : AppTest() {
    /**
     * Looks up in the current fragment's view, so it follows whichever slide or screen is showing.
     */
    private fun <T : android.view.View> view(id: Int): T = fragment.requireView().findViewById(id)

    private fun tapNext() = view<TextView>(R.id.actionButton).performClick()

    /** From a first launch to slide three, with its language list shown. */
    private fun toSlideThree() {
        launch(onboarded = false)
        assertTrue(idle { fragment is SlideOneFragment })
        tapNext()
        assertTrue(idle { fragment is SlideTwoFragment })
        tapNext()
        assertTrue(idle { fragment is SlideThreeFragment && view<AutoCompleteTextView>(R.id.targetSpinner).adapter != null })
        idle(1)
    }

    /** Picks [name] from [id]'s dropdown as a user's tap on it does. */
    private fun choose(id: Int, name: String) {
        val spinner = view<AutoCompleteTextView>(id)
        val index = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == name }
        // The popup is read from a private field because AutoCompleteTextView has no public getter
        // for it.
        val popup = ReflectionHelpers.getField<ListPopupWindow>(spinner, "mPopup")
        // The dropdown is shown first, because ListPopupWindow.performItemClick does nothing while
        // the popup is not showing.
        spinner.showDropDown()
        popup.setSelection(index)
        idle(1)
        popup.performItemClick(index)
        idle(1)
    }

    /** The languages that the translate screen shows. */
    private fun shownLanguages() = view<TextView>(R.id.sourceLabel).text to view<TextView>(R.id.txtConnectionStatus).text

    @Test
    fun firstLaunchShowsSlideOneWithoutActionBarAndTheNextLaunchTranslates() {
        launch(onboarded = false)
        assertTrue(idle { fragment is SlideOneFragment })
        assertFalse(activity.supportActionBar!!.isShowing)
        val preferences = app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)
        // Reaching slide one has already stored false under the flag read here with a default of
        // true, so a relaunch opens translating.
        assertFalse(preferences.getBoolean("isLaunchOnboard", true))
        relaunch()
        assertTrue(fragment is TranslateFragment)
    }

    @Test
    fun slideButtonsLeadToSlideThree() {
        toSlideThree()
    }

    @Test
    fun slideThreeOffersTheStoredLanguagesAndStoresEachChange() {
        toSlideThree()
        assertEquals("English", view<TextView>(R.id.sourceSpinner).text.toString())
        assertEquals("Spanish", view<TextView>(R.id.targetSpinner).text.toString())
        // The offline box is enabled for the English and Spanish pair, and it turns disabled once
        // French is the target.
        assertTrue(view<CheckBox>(R.id.offlineCheckBox).isEnabled)
        choose(R.id.targetSpinner, "French")
        assertFalse(view<CheckBox>(R.id.offlineCheckBox).isEnabled)
        choose(R.id.sourceSpinner, "German")
        tapNext()
        assertTrue(idle { fragment is TranslateFragment && shownLanguages() == ("German" to "French") })
    }

    @Test
    fun startDownloadsTheTickedModelsAndOpensTranslating() {
        toSlideThree()
        assertTrue(view<CheckBox>(R.id.offlineCheckBox).isChecked)
        tapNext()
        assertTrue(idle { fragment is TranslateFragment && shownLanguages() == ("English" to "Spanish") })
        assertTrue(activity.supportActionBar!!.isShowing)
        // The box is ticked by default, so starting leaves one model folder per chosen language
        // under filesDir.
        assertEquals(listOf("en", "es"), File(app.filesDir, "mlkit_models").list()!!.sorted())
    }

    @Test
    fun startWithTheBoxUntickedDownloadsNothing() {
        toSlideThree()
        view<CheckBox>(R.id.offlineCheckBox).performClick()
        tapNext()
        assertTrue(idle { fragment is TranslateFragment && shownLanguages() == ("English" to "Spanish") })
        // File.list() returns null when the folder was never created, hence isNullOrEmpty.
        assertTrue(File(app.filesDir, "mlkit_models").list().isNullOrEmpty())
    }
}

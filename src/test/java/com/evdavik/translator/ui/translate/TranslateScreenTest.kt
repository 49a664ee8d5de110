/*
 * Drives the translate screen as a user would, then checks what shows, what is spoken, what is
 * copied or started and what lands in the database. Small helpers type into the input, click a
 * view and idle, read a text view by id, and pick an item from the latest popup menu. Another
 * helper reads a stored translation row straight from SQLite. The tests expect "hello" to give
 * "hola", with English to Spanish as the starting pair.
 */
package com.evdavik.translator.ui.translate

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.AppTest
import com.evdavik.translator.adapter.TranslationAdapter
import com.evdavik.translator.data.model.CombinedResults
import com.evdavik.translator.data.model.Definition
import com.evdavik.translator.data.model.Phonetic
import com.evdavik.translator.extension.concatCharSequences
import com.evdavik.translator.ui.dialog.LimitDialogFragment
import com.evdavik.translator.ui.main.MainActivity
import com.evdavik.translator.utils.Constants.Preference.Key
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** The translate screen's jobs as a user does them, through the real fragment and its helpers. */
class TranslateScreenTest : AppTest() {
    private val screen get() = fragment as TranslateFragment
    private val input get() = activity.findViewById<EditText>(R.id.inputText)
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()
    private fun click(id: Int) = activity.findViewById<View>(id).performClick().also { idle(1) }
    private fun type(text: String) = input.setText(text).also { idle(1) }
    private fun result() = text(R.id.txtResult)
    /**
     * The text the shadow engine was last asked to speak, or null if nothing was spoken yet.
     */
    private fun spoken() = shadowOf(screen.tts.tts).lastSpokenText

    private fun translate(text: String, expected: String) {
        type(text)
        click(R.id.btnTranslate)
        // The wait's result is not asserted; the assertEquals that follows reports the actual text
        // if it never matched.
        idle { result() == expected }
        assertEquals(expected, result())
    }

    private fun menu(title: String) {
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Items are matched by title, so callers pass the resource string, and the click goes
        // straight to the popup's listener.
        val item = (0 until popup.menu.size()).map(popup.menu::getItem).first { it.title == title }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        idle(1)
    }

    /** The stored row of a source text: its translation and favourite flag. */
    private fun stored(source: String) =
        SQLiteDatabase.openDatabase(app.getDatabasePath("translator.db").path, null, SQLiteDatabase.OPEN_READONLY).use {
            // Reads the database file read-only; it gives null when no row has that source,
            // otherwise a pair such as "hola" to 1 for a favourite.
            it.rawQuery("SELECT tgt, favourite FROM translate WHERE src = ?", arrayOf(source)).use { c ->
                if (c.moveToFirst()) c.getString(0) to c.getInt(1) else null
            }
        }

    @Test
    fun translateShowsProgressThenTheResultAndStoresItInHistory() {
        launch()
        type("hello")
        activity.findViewById<View>(R.id.btnTranslate).performClick()
        var progress = false
        // progress stays true once the bar has been seen in any poll, since the bar may be hidden
        // again by the time the result shows.
        assertTrue(idle { progress = progress || activity.findViewById<View>(R.id.progressBar).isShown; result() == "hola" })
        assertTrue(progress)
        // A fresh translation is stored with favourite 0.
        assertEquals("hola" to 0, stored("hello"))
    }

    @Test
    fun shortTextGetsDefinitionsWhoseButtonsSpeakAndPlay() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        // Every media source reports a 500 ms length with no preparation delay, so playback ends
        // within the one second idled below.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        launch()
        translate("hello", "hola")
        // The dictionary lookup is given a larger idle bound than the translation.
        assertTrue(idle(30) { text(R.id.txtDefinitionBody) != null })
        // The phonetic row's text starts with a slash, as in "/a/".
        assertTrue(text(R.id.textView)!!.startsWith("/"))
        click(R.id.btnDefinition)
        assertEquals(text(R.id.txtDefinitionBody), spoken())
        click(R.id.btnExample)
        assertEquals(text(R.id.txtExampleBody), spoken())
        click(R.id.btnSyn)
        assertEquals(text(R.id.txtSynBody), spoken())
        val voice = activity.findViewById<View>(R.id.btnVoice)
        click(R.id.btnVoice)
        // The voice button stays disabled while audio plays and is enabled again once the 500 ms
        // clip has ended.
        assertFalse(voice.isEnabled) // playing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(voice.isEnabled)
    }

    @Test
    fun aRecycledResultRowShowsOnlyItsNewItemsParts() {
        launch()
        val list = activity.findViewById<ViewGroup>(R.id.recyclerView)
        // Binds through a new adapter each time; passing an earlier holder rebinds that same view,
        // as RecyclerView does when it recycles a row.
        fun bind(item: CombinedResults, holder: RecyclerView.ViewHolder? = null) = TranslationAdapter(screen.tts).run {
            submitList(listOf(item))
            (holder ?: onCreateViewHolder(list, item.type)).also { onBindViewHolder(it, 0) }
        }
        val phonetic = bind(CombinedResults(5, Phonetic("/a/", null)))
        // The first phonetic had no audio URL, so rebinding one that has a URL must show the voice
        // button.
        bind(CombinedResults(5, Phonetic("/b/", "https://example.org/b.mp3")), phonetic)
        assertTrue(phonetic.itemView.findViewById<View>(R.id.btnVoice).isVisible)
        val meaning = bind(CombinedResults(4, Definition("en", "noun", "a thing", "an example", listOf("item"))))
        bind(CombinedResults(4, Definition("en", "verb", "to do", null, null)), meaning)
        // The second definition has no example or synonyms, so after rebinding over the full one
        // only the definition part stays visible.
        assertEquals(listOf(true, false, false),
            listOf(R.id.lyt_definition, R.id.lyt_example, R.id.lyt_syn).map { meaning.itemView.findViewById<View>(it).isVisible })
    }

    @Test
    fun definitionsAreOnlyLookedUpForAtMostThreeWords() {
        launch()
        // Four words exceed the three-word bound, so no definition view appears.
        translate("good morning my friend", "buenos días Mi amigo")
        idle(2)
        assertNull(text(R.id.txtDefinitionBody))
    }

    @Test
    fun swapExchangesTheLanguagesButIsRefusedOnAuto() {
        launch()
        click(R.id.btnSourceCopy)
        assertTrue(idle { text(R.id.sourceLabel) == "Spanish" && text(R.id.txtConnectionStatus) == "English" })
        // Stores auto as the source directly through the view model instead of through the picker.
        screen.translateViewModel.storeValueInViewModelScope(Key.sourceLanguage, "auto")
        assertTrue(idle { screen.translateViewModel.sourceLanguage.value == "auto" })
        click(R.id.btnSourceCopy)
        assertEquals(app.getString(R.string.function_disabled), ShadowToast.getTextOfLatestToast())
        // The refused swap leaves both sides unchanged.
        assertEquals("auto", screen.translateViewModel.sourceLanguage.value)
        assertEquals("en", screen.translateViewModel.targetLanguage.value)
    }

    @Test
    fun resultRowSwapTranslatesTheResultBack() {
        launch()
        translate("hello", "hola")
        click(R.id.btnResultMore)
        menu(app.getString(R.string.cd_btn_result_swap))
        // The swap moves the result into the input and translates it back, so "hola" gives "hello"
        // with Spanish as the source.
        assertTrue(idle { result() == "hello" })
        assertEquals("hola", input.text.toString())
        assertEquals("Spanish", text(R.id.sourceLabel))
    }

    @Test
    fun eachLanguageLabelOpensThePickerForItsSide() {
        launch()
        val nav = activity.navController
        // Each label must open languageFragment with a key naming its side and a matching title;
        // popBackStack returns to translating before the next label.
        for ((label, key, title) in listOf(Triple(R.id.sourceLabel, "lng_source", "Translate from"),
                Triple(R.id.txtConnectionStatus, "lng_target", "Translate to"))) {
            activity.findViewById<View>(label).performClick()
            assertEquals(R.id.languageFragment, nav.currentDestination?.id)
            assertEquals(key, nav.currentBackStackEntry?.arguments?.getString("key"))
            assertEquals(title, nav.currentBackStackEntry?.arguments?.getString("dynamicTitle"))
            nav.popBackStack()
        }
    }

    @Test
    fun speakTheSourceAndTheResult() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        launch()
        translate("hello", "hola")
        click(R.id.btnSourceVoice)
        assertEquals("hello", spoken())
        // Speaking sets the engine's language to that side's language: en for the source, es for
        // the result.
        assertEquals("en", shadowOf(screen.tts.tts).currentLanguage.language)
        click(R.id.btnResultVoice)
        assertEquals("hola", spoken())
        assertEquals("es", shadowOf(screen.tts.tts).currentLanguage.language)
        // the app-wide engine still speaks once the activity is closed and launched again, and
        // holds no view of the closed one
        relaunch()
        assertNull(screen.tts.currentView)
        type("good")
        click(R.id.btnSourceVoice)
        assertEquals("good", spoken())
    }

    @Test
    fun copyTheInputAndCopyAndShareTheResult() {
        launch()
        type("hello")
        // Clicking btnSourceClose puts the input text on the clipboard.
        click(R.id.btnSourceClose)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text)
        translate("hello", "hola")
        click(R.id.btnResultCopy)
        assertEquals("hola", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.copy_to_clipboard), ShadowToast.getTextOfLatestToast())
        click(R.id.btnResultShare)
        // The share goes out wrapped in a chooser, and the inner send intent holds the plain
        // result text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("hola", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun resultMenuAddsAndClearsTheFavourite() {
        launch()
        translate("hello", "hola")
        click(R.id.btnResultMore)
        menu(app.getString(R.string.add_to_favourite))
        // The favourite flag goes from 0 to 1 and back to 0 on the same row, while the stored
        // translation stays "hola".
        assertTrue(idle { stored("hello") == "hola" to 1 })
        click(R.id.btnResultMore)
        menu(app.getString(R.string.clear_from_favourite))
        assertTrue(idle { stored("hello") == "hola" to 0 })
    }

    @Test
    fun micStartsRecognitionAndTheRecognisedTextIsTranslated() {
        launch()
        // btnSourceShare starts speech recognition for a result, in the source language en.
        click(R.id.btnSourceShare)
        var started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        assertEquals("en", started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // a recognition with no text ends quietly
        val nothing = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf())
        // An empty result list leaves the input empty and translates nothing.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, nothing)
        idle(1)
        assertEquals("", input.text.toString())
        click(R.id.btnSourceShare)
        started = shadowOf(activity).nextStartedActivityForResult
        val recognised = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good morning"))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, recognised)
        // A recognised phrase is put into the input and translated without another tap.
        assertTrue(idle { result() == "buenos días" })
        assertEquals("good morning", input.text.toString())
    }

    @Test
    fun counterShowsRemainingOfTheLimitInItsColour() {
        launch()
        // For example, 10 characters leave 190/200 in green, 150 leave 50 in yellow, 180 leave 20
        // in a darker yellow, and 200 leave 0 in red.
        for ((length, colour) in listOf(10 to R.color.green_600, 150 to R.color.yellow_600, 180 to R.color.yellow_900, 200 to R.color.red_600)) {
            type("x".repeat(length))
            assertEquals("${200 - length}/200", text(R.id.emptyText))
            assertEquals(app.getColor(colour), activity.findViewById<TextView>(R.id.emptyText).currentTextColor)
        }
    }

    private fun typePastTheLimit(): LimitDialogFragment {
        // 198 characters plus "abcd" make 202, two past the limit of 200, which must open the
        // limit dialog.
        type("x".repeat(198))
        input.append("abcd")
        idle(1)
        assertEquals(R.id.limitDialogFragment, activity.navController.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        // The dialog lives in the nav host's child fragment manager, not in the activity's own.
        return host.childFragmentManager.fragments.filterIsInstance<LimitDialogFragment>().single()
    }

    @Test
    fun pastTheLimitTheDialogOpensAndClosingItKeepsTheLimit() {
        launch()
        typePastTheLimit().dismiss()
        idle(1)
        // Only "ab" of the append is kept, so the text ends at exactly 200 characters after the
        // dialog closes.
        assertEquals("x".repeat(198) + "ab", input.text.toString())
        assertEquals("0/200", text(R.id.emptyText))
    }

    @Test
    fun theLimitsRestoredTextTakesAMissingPartAsNothing() {
        assertEquals("ab", null.concatCharSequences("ab"))
        assertEquals("ab", "ab".concatCharSequences(null))
    }

    @Test
    fun onAutoTheSourceIsSpokenInItsDetectedLanguage() {
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        launch()
        screen.translateViewModel.storeValueInViewModelScope(Key.sourceLanguage, "auto")
        screen.translateViewModel.storeValueInViewModelScope(Key.targetLanguage, "en")
        // Both stores are awaited before translating, so the request runs from auto to en.
        assertTrue(idle { screen.translateViewModel.sourceLanguage.value == "auto" && screen.translateViewModel.targetLanguage.value == "en" })
        translate("buenos días, ¿cómo estás hoy?", "good morning, how you are today?")
        click(R.id.btnSourceVoice)
        assertTrue(idle { spoken() != null })
        // With source auto, the engine speaks in the detected language, es.
        assertEquals("es", shadowOf(screen.tts.tts).currentLanguage.language)
    }

    @Test
    fun processTextLandsInTheInput() {
        // The onboarding flag is written by hand because this activity is built with its own
        // intent instead of through launch().
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("isLaunchOnboard", false).commit()
        val shared = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "good night")
        // A PROCESS_TEXT intent hands its text extra to the input.
        controller = Robolectric.buildActivity(MainActivity::class.java, shared).setup()
        idle(1)
        assertEquals("good night", input.text.toString())
    }

    @Test
    fun backClosesTheDrawerThenClearsTheInputThenLeaves() {
        launch()
        type("hello")
        // Opened without animation; closing it on back animates, hence the stepping below.
        activity.drawerLayout.openDrawer(GravityCompat.START, false)
        idle(1)
        activity.onBackPressedDispatcher.onBackPressed()
        // The drawer slides shut; Robolectric draws no frames, so its scroll is stepped here.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); activity.drawerLayout.computeScroll() }
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals("hello", input.text.toString())
        // Back runs in this order: first it closes the drawer, then it clears a non-empty input
        // while staying, then it finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("", input.text.toString())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFromAnOpenedEntryGoesUp() {
        launch()
        // Opening translateFragment with these arguments translates them at once, and back then
        // leaves no previous entry.
        activity.navController.navigate(R.id.translateFragment, bundleOf("translateText" to "hello", "source" to "en", "target" to "es"))
        assertTrue(idle { result() == "hola" })
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertNull(activity.navController.previousBackStackEntry)
    }

    /** Review due, a result shown then cleared: the rating dialog. */
    private fun ratingAfterAClearedResult(): Dialog {
        launch()
        // A review time of 1 ms is long past, so the review is due at once.
        screen.translateViewModel.storeValueInViewModelScope(Key.nextReviewTime, 1L)
        assertTrue(idle { screen.translateViewModel.reviewTime == 1L })
        translate("hello", "hola")
        // No dialog appears while a result is shown; it appears only once btnMic clears the
        // result.
        assertNull(ShadowDialog.getLatestDialog())
        click(R.id.btnMic)
        val dialog = ShadowDialog.getLatestDialog()
        // imageView1 identifies the rating dialog, whose stars run up to imageView5.
        assertTrue(dialog.isShowing && dialog.findViewById<View>(R.id.imageView1) != null)
        return dialog
    }

    @Test
    fun aClearedResultShowsTheRatingDialogOnceTheReviewIsDue() {
        ratingAfterAClearedResult().dismiss() // no star: the next review is a day away
        assertTrue(idle { screen.translateViewModel.reviewTime > System.currentTimeMillis() })
    }

    @Test
    fun fiveStarsSubmittedMeanNoFurtherReview() {
        val dialog = ratingAfterAClearedResult()
        dialog.findViewById<View>(R.id.imageView5).performClick()
        dialog.findViewById<View>(R.id.button).performClick()
        // Five stars then the submit button store -1 as the review time.
        assertTrue(idle { screen.translateViewModel.reviewTime == -1L })
    }
}

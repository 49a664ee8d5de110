/*
 * Launches with onboarding marked done and checks in two ways that the translate screen is up: the
 * host's fragment is a shown TranslateFragment, and navigation stands at translateFragment.
 */
package com.evdavik.translator

import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.ui.translate.TranslateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {

    @Test
    fun laterLaunchShowsTheTranslateScreen() {
        launch()
        assertTrue(fragment is TranslateFragment && fragment.requireView().isShown)
        assertEquals(R.id.translateFragment, activity.navController.currentDestination?.id)
    }
}

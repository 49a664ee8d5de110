/*
 * Serves two unrelated callbacks from one class: it takes the set of downloaded translation models
 * and publishes their language codes to a TranslateClient, or it reacts to window insets by hiding
 * a fragment's banner frame while the soft keyboard shows. The constructor used fixes kind and
 * target together, and each override casts target back to the type it needs. So an instance built
 * from a fragment belongs only on a view as an insets listener, and one built from a client
 * belongs only on a task as a success listener.
 */
package com.evdavik.translator.data.repository

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.all.language.translator.app.free.voice.translation.R
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.nl.translate.TranslateRemoteModel
import timber.log.Timber

/**
 * Multi-interface callback; kind is set by the constructor and each method reads target as the
 * type that constructor took.
 */
class DownloadedModelsOrInsetsListener :
    OnSuccessListener<Any?>,
    OnApplyWindowInsetsListener {

    /**
     * 0 when built from a TranslateClient, 1 when built from a Fragment; neither override reads
     * it.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    constructor(client: TranslateClient) {
        kind = 0
        target = client
    }

    /**
     * For the language and offline screens, whose layouts hold the banner frame R.id.adView.
     */
    constructor(fragment: Fragment) {
        kind = 1
        target = fragment
    }

    override fun onSuccess(result: Any?) {
        val client = target as TranslateClient
        // Expects the success result to be a Set of TranslateRemoteModel; only kind 0 supplies a
        // TranslateClient target.
        val models = result as Set<TranslateRemoteModel>
        // Maps each model to its language code, in the set's iteration order, into a new list; an
        // empty set posts an empty list.
        client.languages.postValue(models.mapTo(ArrayList()) { it.language })
        Timber.d("Available model -> " + client.languages.value)
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = target as Fragment
        // Checks whether the input method is visible in these insets, not how much space it takes.
        val keyboardVisible = compat.isVisible(WindowInsetsCompat.Type.ime())
        Timber.d("isKeyboardVisible: $keyboardVisible")
        // The banner is touched only while the fragment is added; otherwise the insets
        // pass through without changing views.
        if (fragment.isAdded) {
            // Looks the frame up on every insets pass rather than keeping it, so no view reference
            // outlives the fragment's view.
            val adView = fragment.requireView().findViewById<View>(R.id.adView)
            // View.GONE while the keyboard is up, View.VISIBLE otherwise.
            adView.visibility = if (keyboardVisible) View.GONE else View.VISIBLE
        }
        // The insets are returned unchanged, so they are not consumed here.
        return compat
    }
}

package com.evdavik.translator.extension

import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun dpToPx(dp: Int): Int {
    // This uses the system display density, not a particular context's. The result truncates
    // toward zero, so 10 dp at density 2.75 gives 27 px.
    val scale = Resources.getSystem().displayMetrics.density
    return (dp * scale).toInt()
}

fun String?.truncateWithEllipsis(maxLength: Int): String? {
    return this?.let {
        if (it.length > maxLength) {
            // The result keeps maxLength characters plus "...", so it can reach maxLength + 3
            // long. For example, "translator" with maxLength 5 gives "trans...".
            it.replaceRange(maxLength, it.length, "...").toString()
        } else {
            it
        }
    }
}

fun CharSequence?.truncate(maxLength: Int): CharSequence? {
    return this?.let {
        if (it.length > maxLength) {
            // The text is cut to exactly maxLength characters with no marker. Shorter input is
            // returned unchanged.
            it.replaceRange(maxLength, it.length, "")
        } else {
            it
        }
    }
}

/**
 * A safe extension for [NavController.navigate] with [NavDirections].
 *
 * Navigation is skipped when the action cannot be found or when its destination
 * is already the current destination.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    navigateSafely(directions.actionId, directions.arguments)
}

private fun NavController.navigateSafely(@IdRes actionId: Int, args: Bundle?) {
    // The action is looked up on the current destination first, then among the graph's global
    // actions.
    val destinationAction = currentDestination?.getAction(actionId) ?: graph.getAction(actionId)
    // Skipping when already at the target keeps a repeated call, such as a double tap, from
    // pushing the same destination twice.
    if (destinationAction == null || currentDestination?.id == destinationAction.destinationId) return
    navigate(actionId, args)
}

fun CharSequence?.firstNonEmpty(other: CharSequence?): CharSequence? {
    // Whitespace-only text counts as empty here, not just null or "".
    return if (this.isNullOrBlank()) other else this
}

fun CharSequence?.concatCharSequences(charSequence: CharSequence?): CharSequence?{
    val charSequenceConcatenated =(this ?: "").toString()+(charSequence ?: "")
    // A blank combined result is returned as null rather than as an empty string.
    return if (charSequenceConcatenated.isBlank()) null else charSequenceConcatenated
}

/**
 * Combines two [LiveData] so it can be observed at the same time.
 *
 * The change is emitted when either [LiveData] is changed.
 *
 * @param liveData second [LiveData]
 * @param block function to combine two [LiveData]
 * @return a non null [LiveData], whose value is the result of [block]
 */
fun <A, B, C> LiveData<A>.combineWith(liveData: LiveData<B>, block: (A, B) -> C): LiveData<C> {
    val combinedLiveData = MediatorLiveData<C>()
    // Both observers read both sources' current values, so a change in either one recomputes the
    // block.
    combinedLiveData.addSource(this, CombineTwoLiveDataObserver(combinedLiveData, block, this, liveData, 0))
    combinedLiveData.addSource(liveData, CombineTwoLiveDataObserver(combinedLiveData, block, this, liveData, 1))
    return combinedLiveData
}

/**
 * Combines four [LiveData]; the change is emitted when any of them changes, a source with no value
 * yet reaching [block] as null.
 */
fun <A, B, C, D, R> combineTuple(
    a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>, block: (A?, B?, C?, D?) -> R
): LiveData<R> {
    val combinedLiveData = MediatorLiveData<R>()
    listOf(a, b, c, d).forEachIndexed { index, source ->
        combinedLiveData.addSource(source, CombineFourLiveDataObserver(combinedLiveData, block, a, b, c, d, index))
    }
    return combinedLiveData
}

/**
 * Combines five [LiveData]; the change is emitted when any of them changes, a source with no value
 * yet reaching [block] as null.
 */
fun <A, B, C, D, E, R> combineLiveData(
    a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>, e: LiveData<E>,
    block: (A?, B?, C?, D?, E?) -> R
): LiveData<R> {
    val combinedLiveData = MediatorLiveData<R>()
    listOf(a, b, c, d, e).forEachIndexed { index, source ->
        combinedLiveData.addSource(source, CombineFiveLiveDataObserver(combinedLiveData, block, a, b, c, d, e, index))
    }
    return combinedLiveData
}

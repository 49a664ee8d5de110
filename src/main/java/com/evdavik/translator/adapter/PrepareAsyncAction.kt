/*
 * Wraps MediaPlayer.prepareAsync in a function object so it can be invoked like a plain call.
 */
package com.evdavik.translator.adapter

import android.media.MediaPlayer

internal object PrepareAsyncAction : (MediaPlayer) -> Unit { override fun invoke(player: MediaPlayer) = player.prepareAsync() }

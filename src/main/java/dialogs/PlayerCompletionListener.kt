/*
 * Resets a speaker button once audio playback finishes and tears down the MediaPlayer it was built
 * with, so the button can start a new playback.
 */
package dialogs

import android.media.MediaPlayer
import android.widget.ImageButton
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.extension.getDrawableCompat

class PlayerCompletionListener(
    val button: ImageButton,
    val player: MediaPlayer
) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        button.setImageDrawable(
            button.context.getDrawableCompat(
                R.drawable.ic_baseline_volume_up_24
            )
        )
        if (player.isPlaying) {
            player.stop()
        }
        player.reset()
        // After release() this MediaPlayer cannot be used again, so every later playback needs a
        // new player and new listeners.
        player.release()
        button.isEnabled = true
    }
}

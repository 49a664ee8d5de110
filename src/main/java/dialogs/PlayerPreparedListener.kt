/*
 * Starts playback once the MediaPlayer has finished preparing and switches the paired button into
 * its playing state.
 */
package dialogs

import android.media.MediaPlayer
import android.widget.ImageButton
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.extension.getDrawableCompat

class PlayerPreparedListener(
    val button: ImageButton,
    val player: MediaPlayer
) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        // The button stays disabled until PlayerCompletionListener enables it again, so taps are
        // ignored while audio plays.
        button.isEnabled = false
        player.start()
        button.setImageDrawable(
            button.context.getDrawableCompat(
                R.drawable.ic_baseline_stop_24
            )
        )
    }
}

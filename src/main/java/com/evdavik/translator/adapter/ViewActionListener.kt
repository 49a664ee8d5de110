/*
 * Handles clicks for eight unrelated targets with one class. Each constructor stores its argument
 * and a kind code from 0 to 7, and onClick casts the target back by that code. Kind 0 streams a
 * Phonetic's audio through a new MediaPlayer, kinds 1 and 2 dismiss a dialog, and kind 3 completes
 * an in-app update. Kinds 4 to 6 advance the onboarding slides, and kind 7 opens an app's store
 * page for an OfflineAd.
 */
package com.evdavik.translator.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageButton
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.data.model.OfflineAd
import com.evdavik.translator.data.model.Phonetic
import com.evdavik.translator.extension.isInternetAvailable
import com.evdavik.translator.extension.navigateSafely
import com.evdavik.translator.extension.showToastMessage
import com.evdavik.translator.ui.dialog.GiftDialogFragment
import com.evdavik.translator.ui.main.BaseActivity
import com.evdavik.translator.ui.onboard.SlideOneFragment
import com.evdavik.translator.ui.onboard.SlideThreeFragment
import com.evdavik.translator.ui.onboard.SlideTwoFragment
import dialogs.PlayerCompletionListener
import dialogs.PlayerPreparedListener
import timber.log.Timber

class ViewActionListener : View.OnClickListener {
    private val kind: Int
    private val target: Any

    constructor(phonetic: Phonetic) : super() {
        this.kind = 0
        this.target = phonetic
    }
    constructor(dialog: Dialog) {
        this.kind = 1
        this.target = dialog
    }

    constructor(giftDialogFragment: GiftDialogFragment) {
        this.kind = 2
        this.target = giftDialogFragment
    }

    constructor(baseActivity: BaseActivity) {
        this.kind = 3
        this.target = baseActivity
    }

    constructor(slideOneFragment: SlideOneFragment) {
        this.kind = 4
        this.target = slideOneFragment
    }

    constructor(slideThreeFragment: SlideThreeFragment) {
        this.kind = 5
        this.target = slideThreeFragment
    }

    constructor(slideTwoFragment: SlideTwoFragment) {
        this.kind = 6
        this.target = slideTwoFragment
    }

    constructor(ad: OfflineAd) {
        this.kind = 7
        this.target = ad
    }

    override fun onClick(view: View) {
        when(this.kind) {
            0 -> {
                val phonetic = this.target as Phonetic
                // Nothing plays unless isInternetAvailable returns true.
                if (view.isInternetAvailable()) {
                    // The cast assumes this listener is attached to an ImageButton; the button is
                    // handed to both player listeners and used for the error toast.
                    val button: ImageButton = view as ImageButton
                    val audio = phonetic.audio
                    val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                    // A new MediaPlayer is created on each click and handed to the listeners
                    // below.
                    val mediaPlayer = MediaPlayer()
                    try {
                        // setAudioAttributes needs API 24 (N); older versions fall back to the
                        // music stream type.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mediaPlayer.setAudioAttributes(audioAttributes)
                        } else {
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                        }
                        // Everything up to "ssl" in the audio URL is replaced by "http://ssl"
                        mediaPlayer.setDataSource(".+ssl".toRegex().replace(audio.toString(), "http://ssl"))
                        // Both listeners are registered before preparation starts, so the prepared
                        // callback cannot fire before it is set.
                        mediaPlayer.setOnPreparedListener(PlayerPreparedListener(button, mediaPlayer))
                        mediaPlayer.setOnCompletionListener(PlayerCompletionListener(button, mediaPlayer))
                        // Preparation runs asynchronously, so onClick returns before the audio is
                        // ready.
                        PrepareAsyncAction(mediaPlayer)
                        return
                    } catch (e: Exception) {
                        Timber.e(e)
                        mediaPlayer.release()
                        button.showToastMessage(button.context.getString(R.string.streamin_error))
                        return
                    }
                }
                return
            }
            1 -> {
                (this.target as Dialog).dismiss()
                return
            }
            2 -> {
                (this.target as GiftDialogFragment).dismiss()
                return
            }
            3 -> {
                (this.target as BaseActivity).appUpdateManager.completeUpdate()
                return
            }
            4 -> {
                // An action-only direction carries no arguments to the second slide; navigation
                // goes through navigateSafely.
                NavHostFragment.findNavController(this.target as SlideOneFragment).navigateSafely(ActionOnlyNavDirections(R.id.action_slideOneFragment_to_slideTwoFragment))
                return
            }
            5 -> {
                (this.target as SlideThreeFragment).onNextClicked(view)
                return
            }
            6 -> {
                NavHostFragment.findNavController(this.target as SlideTwoFragment).navigateSafely(ActionOnlyNavDirections(R.id.action_slideTwoFragment_to_slideThreeFragment))
                return
            }
            else -> {
                val offlineAd = this.target as OfflineAd
                val context: Context = view.context
                // The market scheme needs a store app to handle it, and startActivity throws when
                // none can, which leads to the catch below.
                val marketUri = Uri.parse("market://details?id=${offlineAd.packageName}")
                val intent = Intent(Intent.ACTION_VIEW, marketUri)
                try {
                    context.startActivity(intent)
                    return
                } catch (e: Exception) {
                    Timber.e(e)
                    // no store app: the store's web page
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${offlineAd.packageName}")))
                    return
                }
            }
        }
    }
}

/*
 * Builds notifications and intents: a notification posted on the default channel, pending intents
 * for a navigation deep link and the store listing, a plain-text share and speech recognition.
 * showNotification creates its channel on Android O and later before posting, because posting
 * needs the channel to exist.
 */
package com.evdavik.translator.extension

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import androidx.annotation.IdRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import com.all.language.translator.app.free.voice.translation.R

/**
 * Posting twice with the same notificationId replaces the earlier notification, so with the
 * default id only the latest message stays visible.
 */
fun Context.showNotification(
    pendingIntent: PendingIntent?,
    messageTitle: String,
    messageBody: String,
    notificationId: Int = 3452
) {
    val channelId = getString(R.string.default_notification_channel_id)

    val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
        setAutoCancel(true)
        setSmallIcon(R.drawable.ic_notification_logo)
        setContentTitle(messageTitle)
        setContentText(messageBody)
        setDefaults(NotificationCompat.DEFAULT_SOUND)
        priority = NotificationCompat.PRIORITY_DEFAULT
        setColorized(true)
        setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        // Every notification joins one fixed group and marks itself as that group's summary.
        setGroup("com.evdavik.translator.GROUP_NOTIFICATIONS")
        setGroupSummary(true)
        setLargeIcon(BitmapFactory.decodeResource(this@showNotification.resources, R.mipmap.ic_launcher_round))
        setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
        setContentIntent(pendingIntent)
    }

    // From Android O the channel must exist before notify; creating a channel whose id already
    // exists makes no duplicate, so this runs on every call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channelTitle = getString(R.string.default_notification_channel_name)
        NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT)
            .apply { description = "Show notification after receiving successful" }
            .run {
                getSystemService(NotificationManager::class.java).createNotificationChannel(this)
            }
    }

    NotificationManagerCompat.from(this).notify(notificationId, notificationBuilder.build())
}

/**
 * Wraps NavDeepLinkBuilder: the pending intent opens destination inside graph with args, with a
 * back stack built from the graph.
 */
fun Context.createNavDeepLinkPendingIntent(
    graph: Int,
    @IdRes destination: Int,
    args: Bundle? = null
): PendingIntent = NavDeepLinkBuilder(this)
    .setGraph(graph)
    .setArguments(args)
    .setDestination(destination)
    .createPendingIntent()


fun Context.createRateAppPendingIntent(): PendingIntent{
    val intent = Intent(
        Intent.ACTION_VIEW, Uri.parse(
            "market://details?id=" + this.getPackageName()))
    intent.run {
        addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }
    // Request code 3425 keeps this pending intent apart from others. FLAG_ONE_SHOT lets it be sent
    // only once.
    // FLAG_IMMUTABLE is required from API 31.
    return PendingIntent.getActivity(
        this, 3425,
        intent,
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    )
}

/****
 * Apps sharing method
 */

fun Context.shareApp() {
    // The store link prefix and the package name are passed as format arguments of the share
    // message resource.
    val appLinkMessage = getString(R.string.app_share_msg, "https://play.google.com/store/apps/details?id=", packageName)
    val sharingIntent: Intent = Intent().apply {
          action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, appLinkMessage)
        type = "text/plain"

    }

    // resolveActivity returns null when no app accepts this ACTION_SEND text; the intent is then
    // dropped so that startActivity does not throw ActivityNotFoundException.
    if (sharingIntent.resolveActivity(this.packageManager) != null) {
        this.startActivity(sharingIntent)
    }
}

/**
 * The free-form model, the given language and a prompt from resources configure the recognizer;
 * the caller launches the returned intent.
 */
fun Context.createSpeechRecognitionIntent(language: String): Intent {
    return Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
        putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.tts_dialog_msg))
        // Sets the minimum length of speech input, in milliseconds.
        putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 20000000)
    }
}

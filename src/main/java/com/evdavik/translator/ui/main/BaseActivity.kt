/*
 * Base for activities using the activity_main layout. It holds the text-to-speech helper, the
 * shared view model and the Play in-app update handling, and handles the drawer's review, share
 * and contact items. On each resume it requests update info. When an update has downloaded, the
 * listener shows a restart snackbar, and once the update is installed the listener unregisters
 * itself. Each drawer handler closes the drawer before doing its work.
 */
package com.evdavik.translator.ui.main

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.all.language.translator.app.free.voice.translation.R
import com.evdavik.translator.adapter.ViewActionListener
import com.evdavik.translator.databinding.ActivityMainBinding
import com.evdavik.translator.extension.getColorCompat
import com.evdavik.translator.extension.shareApp
import com.evdavik.translator.helper.showRatingDialog
import com.evdavik.translator.initializer.FirebaseAnalyticsInitializer
import com.evdavik.translator.utils.TextToSpeak
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity<ActivityMainBinding>(R.layout.activity_main) {
  @Inject
  lateinit var textToSpeak: Lazy<TextToSpeak>

  val sharedViewModel: SharedViewModel by viewModels()

  val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

  public lateinit var remoteConfig: FirebaseRemoteConfig

  /**
   * Being lazy, this yields one stable instance, which both unregister calls need in order to
   * remove the same listener object.
   */
  val appUpdatedListener: InstallStateUpdatedListener by lazy {
    InstallStateUpdatedListener { state ->
      if (state.installStatus() == InstallStatus.DOWNLOADED) showUpdateSnackbar()
      else if (state.installStatus() == InstallStatus.INSTALLED)
        // After installation the listener removes itself from the manager.
        appUpdateManager.unregisterListener(appUpdatedListener)
      else Timber.d("InstallStateUpdatedListener: state: ${state.installStatus()}")
    }
  }

  override fun onDestroy() {
    // Speech is shut down before the activity's own teardown in super.onDestroy().
    textToSpeak.get().shutdown()
    appUpdateManager.unregisterListener(appUpdatedListener)
    super.onDestroy()
  }

  /**
   * Runs on every return to the foreground, so this call repeats with RESUME_UPDATE on each resume.
   */
  override fun onResume() {
    super.onResume()
    appUpdateManager.appUpdateInfo
      .addOnSuccessListener(AppUpdateSuccessListener(this, RESUME_UPDATE))
  }

  fun review(item: MenuItem) {
    binding.drawerLayout.closeDrawer(GravityCompat.START)

    lifecycleScope.launch {
      // Waits 250 ms after asking the drawer to close before showing the rating dialog. The
      // coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed during
      // the wait.
      delay(250)
      // All three callbacks only log; the outcome of the dialog changes no state here.
      this@BaseActivity.showRatingDialog(
        { next -> Timber.d("nextReview: $next") },
        { Timber.d("onCompleted") },
        { Timber.d("onDismissed") },
      )
    }
  }

  fun share(item: MenuItem) {
    binding.drawerLayout.closeDrawer(GravityCompat.START)
    // analytics is nullable; when it is null the event is skipped but sharing still proceeds.
    FirebaseAnalyticsInitializer.analytics?.logEvent(
      "share",
      bundleOf(
        FirebaseAnalytics.Param.SCREEN_NAME to this::class.java.simpleName,
        FirebaseAnalytics.Param.SCREEN_CLASS to this::class.java.canonicalName,
      ),
    )
    shareApp()
  }

  fun contact(item: MenuItem) {
    binding.drawerLayout.closeDrawer(GravityCompat.START)
    FirebaseAnalyticsInitializer.analytics?.logEvent(
      "email",
      bundleOf(
        FirebaseAnalytics.Param.SCREEN_NAME to this::class.java.simpleName,
        FirebaseAnalytics.Param.SCREEN_CLASS to this::class.java.canonicalName,
      ),
    )
    val emailSubject = String.format("Request support for %s app", getString(R.string.app_name))
    // ACTION_SENDTO with a mailto: URI targets email apps. If no activity resolves the intent,
    // takeIf yields null, nothing starts and the tap has no visible effect.
    val intent =
      Intent(Intent.ACTION_SENDTO)
        .apply {
          data = Uri.parse("mailto:")
          putExtra(Intent.EXTRA_EMAIL, arrayOf("help@support.example"))
          putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        }
        .takeIf { intent -> intent.resolveActivity(packageManager) != null }
        ?.also { intent -> startActivity(intent) }
  }

  fun showUpdateSnackbar() {
    // LENGTH_INDEFINITE keeps the snackbar showing until its restart action is used or it is
    // dismissed.
    Snackbar.make(binding.root, getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE)
      .apply {
        setAction(getString(R.string.btn_restart), ViewActionListener(this@BaseActivity))
        setActionTextColor(this@BaseActivity.getColorCompat(R.color.blue_600))
      }
      .show()
  }

  companion object {
    /**
     * Passed, together with this activity, to AppUpdateSuccessListener on every resume.
     */
    const val RESUME_UPDATE = 0
  }
}

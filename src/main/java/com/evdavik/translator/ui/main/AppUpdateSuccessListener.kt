/*
 * Acts on app-update info in one of two modes set by type. Type 0 resumes earlier work: it shows
 * the activity's update snackbar once a download has finished, and it relaunches an immediate flow
 * the app had already started. Any other type starts a new update when one is available. Every
 * flow goes through the activity's update manager with request code 1298, so the activity's result
 * handling receives that code.
 */
package com.evdavik.translator.ui.main

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus.DOWNLOADED
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.google.android.play.core.tasks.OnSuccessListener

class AppUpdateSuccessListener(
        private val activity: BaseActivity,
        private val type: Int
) : OnSuccessListener<AppUpdateInfo> {
  override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
    when (type) {
      0 -> {
        if (appUpdateInfo.installStatus() == DOWNLOADED) activity.showUpdateSnackbar()
        try {
          if (appUpdateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                  activity.appUpdateManager.startUpdateFlowForResult(
                          appUpdateInfo,
                          IMMEDIATE,
                          activity,
                          1298
                  )
        } catch (e: IntentSender.SendIntentException) {
          e.printStackTrace()
        }
      }
      else -> {
        if (appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE) {
          try {
            val updateType =
                    when {
                      // Flexible is tried first, so it wins when both modes are allowed; when
                      // neither is allowed, updateType is null and no flow starts.
                      appUpdateInfo.isUpdateTypeAllowed(FLEXIBLE) -> FLEXIBLE
                      appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE) -> IMMEDIATE
                      else -> null
                    }
            if (updateType == FLEXIBLE)
                    // Registered before the flow starts, and only for flexible updates, so the
                    // activity hears about the download running in the background.
                    activity.appUpdateManager.registerListener(activity.appUpdatedListener)
            if (updateType != null)
                    activity.appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateType,
                            activity,
                            1298
                    )
          } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
          }
        }
      }
    }
  }
}

/*
 * Builds the notification screen's navigation arguments from a Bundle by reading an optional
 * NotificationModel stored under the key "notificationModel". When the key is absent, the model is
 * null.
 */
package com.evdavik.translator.ui.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evdavik.translator.data.model.NotificationModel
import java.io.Serializable

data class NotificationFragmentArgs(
    val notificationModel: NotificationModel? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the NotificationModel class when
            // it is read.
            bundle.classLoader = NotificationFragmentArgs::class.java.classLoader
            val __notificationModel : NotificationModel?
            if (bundle.containsKey("notificationModel")) {
                // Reading is allowed only if the model type is Parcelable or Serializable;
                // otherwise an UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
                    __notificationModel = bundle.get("notificationModel") as NotificationModel?
                } else {
                    throw UnsupportedOperationException(NotificationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __notificationModel = null
            }
            return NotificationFragmentArgs(__notificationModel)
        }
    }
}

package com.evdavik.translator.data.repository

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.preference.Preference
import com.evdavik.translator.helper.ThemeHelper
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import java.nio.charset.Charset
import timber.log.Timber

/**
 * One class serving several callback interfaces; variant picks the branch, so each shared instance
 * is only meaningful through the interface its variant belongs to.
 */
class MultiCallbacks(
    @JvmField val variant: Int,
) : OnFailureListener,
    Preference.OnPreferenceChangeListener,
    LibraryVersionComponent.VersionExtractor<Any>,
    Transformer<Any, Any>,
    SuccessContinuation<Any?, Any?> {

    override fun onFailure(e: Exception) {
        Timber.a.c(e)
    }

    /**
     * The new value is cast to String, so this listener only fits preferences that store string
     * values.
     */
    override fun onPreferenceChange(preference: Preference, o: Any): Boolean {
        ThemeHelper.applyThemeMode(o as String)
        // Returning true lets the preference store the new value.
        return true
    }

    override fun extract(o: Any): String {
        when (variant) {
            // Yields an empty string when applicationInfo is null.
            4 -> return (o as Context).applicationInfo?.targetSdkVersion?.toString() ?: ""
            5 -> {
                val context = o as Context
                val applicationInfo = context.applicationInfo
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices report
                // an empty string.
                return if (applicationInfo == null || Build.VERSION.SDK_INT < 24) {
                    ""
                } else {
                    applicationInfo.minSdkVersion.toString()
                }
            }

            6 -> {
                val context = o as Context
                val sdk = Build.VERSION.SDK_INT
                // Checks run in this order and the first match wins, so a device reporting both TV
                // and watch is "tv". Automotive needs API 23 and embedded needs API 26; no match
                // gives "".
                return if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                    "watch"
                } else if (sdk >= 23 && context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
                    "auto"
                } else if (sdk < 26 || !context.packageManager.hasSystemFeature(
                        PackageManager.FEATURE_EMBEDDED
                    )
                ) {
                    ""
                } else {
                    "embedded"
                }
            }

            else -> {
                val instance = o as Context
                val installerPackageName =
                    instance.packageManager.getInstallerPackageName(instance.packageName)
                // No installer recorded for the package gives an empty string.
                return if (installerPackageName != null) {
                    FirebaseCommonRegistrar.a(installerPackageName)
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Variant 8 serializes a crash report to UTF-8 bytes; every other variant treats the input as
     * a PerfMetric.
     */
    override fun apply(o: Any): Any {
        return when (variant) {
            8 -> {
                DataTransportCrashlyticsReportSender.c.h(o as CrashlyticsReport)
                    .toByteArray(Charset.forName("UTF-8"))
            }

            else -> {
                (o as PerfMetric).n()
            }
        }
    }

    override fun then(o: Any?): Task<Any?> {
        return when (variant) {
            // result is a ConfigContainer
            10 -> {
                Tasks.forResult(null)
            }

            // result is a ConfigFetchHandler.FetchResponse
            else -> {
                Tasks.forResult(null)
            }
        }
    }

    /**
     * The variant numbers 0 to 11 are what each branch tests; renumbering one of these breaks the
     * matching when branch.
     */
    companion object {
        @JvmField
        val FAILURE_LOGGER = MultiCallbacks(0)

        @JvmField
        val SECOND_FAILURE_LOGGER = MultiCallbacks(1)

        @JvmField
        val THIRD_FAILURE_LOGGER = MultiCallbacks(2)

        @JvmField
        val THEME_CHANGE_LISTENER = MultiCallbacks(3)

        @JvmField
        val TARGET_SDK_EXTRACTOR = MultiCallbacks(4)

        @JvmField
        val MIN_SDK_EXTRACTOR = MultiCallbacks(5)

        @JvmField
        val DEVICE_TYPE_EXTRACTOR = MultiCallbacks(6)

        @JvmField
        val INSTALLER_EXTRACTOR = MultiCallbacks(7)

        @JvmField
        val CRASH_REPORT_TRANSFORMER = MultiCallbacks(8)

        @JvmField
        val PERF_METRIC_TRANSFORMER = MultiCallbacks(9)

        @JvmField
        val CONFIG_CONTAINER_CONTINUATION = MultiCallbacks(10)

        @JvmField
        val FETCH_RESPONSE_CONTINUATION = MultiCallbacks(11)
    }
}

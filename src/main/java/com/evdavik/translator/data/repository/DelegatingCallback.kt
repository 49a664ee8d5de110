package com.evdavik.translator.data.repository

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.evdavik.translator.databinding.LanguageFragmentBinding
import com.evdavik.translator.databinding.OfflineFragmentBinding
import com.evdavik.translator.ui.language.LanguageFragment
import com.evdavik.translator.ui.offline.OfflineFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.mlkit.nl.translate.TranslateRemoteModel
import filter.SessionIdFilter
import timber.log.Timber
import java.util.concurrent.CountDownLatch

/**
 * Multi-interface callback; kind is set by the constructor and each method reads target as the
 * type that constructor took.
 */
class DelegatingCallback :
    OnSuccessListener<Any?>,
    OnApplyWindowInsetsListener,
    SynchronizationGuard.CriticalSection<Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?> {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    constructor(client: TranslateClient) {
        kind = 0
        target = client
    }

    constructor(fragment: LanguageFragment) {
        kind = 1
        target = fragment
    }

    constructor(fragment: OfflineFragment) {
        kind = 2
        target = fragment
    }

    /**
     * Kind numbers do not follow constructor order: store is 3, initializer is 4.
     */
    constructor(initializer: WorkInitializer) {
        kind = 4
        target = initializer
    }

    constructor(store: EventStore) {
        kind = 3
        target = store
    }

    constructor(proxy: CrashlyticsNativeComponentDeferredProxy) {
        kind = 6
        target = proxy
    }

    constructor(coordinator: SessionReportingCoordinator) {
        kind = 7
        target = coordinator
    }

    constructor(response: ConfigFetchHandler.FetchResponse) {
        kind = 9
        target = response
    }

    constructor(topic: String) {
        kind = 5
        target = topic
    }

    constructor(latch: CountDownLatch) {
        kind = 8
        target = latch
    }

    /**
     * Kind 7 handles report enqueue results; every other kind counts down the latch. That happens
     * on any completion, failed or not.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            7 -> {
                val coordinator = target as SessionReportingCoordinator
                if (task.isSuccessful) {
                    val reportWithSessionId = task.result as CrashlyticsReportWithSessionId
                    val logger = Logger.b
                    val sb = StringBuilder()
                    sb.append("Crashlytics report successfully enqueued to DataTransport: ")
                    sb.append(reportWithSessionId.c())
                    logger.b(sb.toString())
                    val persistence = coordinator.b
                    val sessionId = reportWithSessionId.c()
                    val filter = SessionIdFilter(sessionId)
                    // the session's report files are removed once the report is enqueued
                    val sessionReportFiles = CrashlyticsReportPersistence.a(
                        CrashlyticsReportPersistence.e(persistence.c, filter),
                        CrashlyticsReportPersistence.e(persistence.e, filter),
                        CrashlyticsReportPersistence.e(persistence.d, filter)
                    )
                    for (file in sessionReportFiles) {
                        file.delete()
                    }
                    // The Boolean becomes the continuation's result: true once enqueued and
                    // cleaned up, false otherwise.
                    true
                } else {
                    Logger.b.a(5).let { loggable ->
                        if (!loggable) {
                            null
                        } else {
                            Log.w(
                                "FirebaseCrashlytics",
                                "Crashlytics report could not be enqueued to DataTransport",
                                task.exception
                            )
                        }
                    }
                    false
                }
            }

            else -> {
                (target as CountDownLatch).countDown()
                null
            }
        }
    }

    override fun onSuccess(o: Any?) {
        val client = target as TranslateClient
        // Expects the success result to be a Set of TranslateRemoteModel; only kind 0 supplies a
        // TranslateClient target.
        val models = o as Set<TranslateRemoteModel>
        client.languages.l(models.mapTo(ArrayList()) { it.e })
        Timber.a.a("Available model -> " + client.languages.value)
    }

    /**
     * Ignores the incoming value and always resolves to the stored fetch response.
     */
    override fun then(o: Any?): Task<Any?> {
        return Tasks.forResult(target as ConfigFetchHandler.FetchResponse)
    }

    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            5 -> {
                val topic = target as String
                val deferred = provider.get()
                (deferred as CrashlyticsNativeComponent).a(topic)
            }

            else -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                Logger.b.b("Crashlytics native component now available.")
                // Stores the component into the proxy once the deferred provider resolves.
                proxy.b.set(provider.get() as CrashlyticsNativeComponent)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            1 -> {
                val fragment = target as LanguageFragment
                // 8 is the IME inset type
                val keyboardVisible = compat.o(8)
                Timber.a.a("isKeyboardVisible: $keyboardVisible")
                // The binding is touched only while the fragment is added; otherwise the insets
                // pass through without changing views.
                if (fragment.isAdded) {
                    val binding = fragment.binding as LanguageFragmentBinding
                    val adView = binding.adView
                    // View.GONE while the keyboard is up, View.VISIBLE otherwise.
                    adView.visibility = if (keyboardVisible) 8 else 0
                }
                // The insets are returned unchanged, so they are not consumed here.
                return compat
            }

            else -> {
                val fragment = target as OfflineFragment
                // 8 is the IME inset type
                val keyboardVisible = compat.o(8)
                Timber.a.a("isKeyboardVisible: $keyboardVisible")
                if (fragment.isAdded) {
                    val binding = fragment.binding as OfflineFragmentBinding
                    val adView = binding.adView
                    adView.visibility = if (keyboardVisible) 8 else 0
                }
                return compat
            }
        }
    }

    override fun execute(): Any? {
        return when (kind) {
            3 -> {
                (target as EventStore).E0()
            }

            else -> {
                val initializer = target as WorkInitializer
                // Kind 4 passes each event to the initializer with the value 1. Kind 3 instead
                // returns the store call's result.
                for (event in initializer.b.u1()) {
                    initializer.c.a(event, 1)
                }
                null
            }
        }
    }
}

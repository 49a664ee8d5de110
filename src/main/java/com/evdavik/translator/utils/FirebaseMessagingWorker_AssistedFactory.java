/*
 * Assisted factory that builds FirebaseMessagingWorker from a context and WorkManager worker
 * parameters.
 */
package com.evdavik.translator.utils;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FirebaseMessagingWorker_AssistedFactory extends WorkerAssistedFactory<FirebaseMessagingWorker> {
}

/*
 * Dagger implementation of the worker's assisted factory. Its create takes the context and worker
 * parameters supplied for each worker.
 */
package com.evdavik.translator.utils;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FirebaseMessagingWorker_AssistedFactory_Impl implements FirebaseMessagingWorker_AssistedFactory {
  @Override
  public FirebaseMessagingWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}

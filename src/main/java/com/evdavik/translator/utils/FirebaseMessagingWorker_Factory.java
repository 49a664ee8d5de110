/*
 * Dagger factory type for FirebaseMessagingWorker, with no members of its own.
 */
package com.evdavik.translator.utils;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FirebaseMessagingWorker_Factory {
}

/*
 * Entry point installed in the Hilt service component. Hilt_FirebaseMessagingService casts its
 * component to this interface in onCreate and injects the service once.
 */
package com.evdavik.translator.utils;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = FirebaseMessagingService.class
)
public interface FirebaseMessagingService_GeneratedInjector {
  void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService);
}

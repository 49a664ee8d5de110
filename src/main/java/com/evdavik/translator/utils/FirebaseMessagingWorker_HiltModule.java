/*
 * Dagger module tied to FirebaseMessagingWorker and installed in the application-wide singleton
 * component.
 */
package com.evdavik.translator.utils;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = FirebaseMessagingWorker.class
)
public interface FirebaseMessagingWorker_HiltModule {
}

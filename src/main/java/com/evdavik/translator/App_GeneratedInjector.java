/*
 * Hilt entry point on SingletonComponent that exposes members injection for App.
 */
package com.evdavik.translator;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = App.class
)
@GeneratedEntryPoint
public interface App_GeneratedInjector {
    /**
     * SingletonC implements this interface, so the root component performs App injection.
     */
    void injectApp(App app);
}

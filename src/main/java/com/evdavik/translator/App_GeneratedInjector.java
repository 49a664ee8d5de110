package com.evdavik.translator;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface App_GeneratedInjector {
    /**
     * SingletonC extends this interface, so Dagger can inject App.
     */
    void inject(App app);
}

/*
 * Entry point installed in the fragment component. Hilt_WebFragment casts the component to it and
 * calls injectWebFragment on first attach.
 */
package com.evdavik.translator.ui.web;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WebFragment.class
)
public interface WebFragment_GeneratedInjector {
  void injectWebFragment(WebFragment webFragment);
}

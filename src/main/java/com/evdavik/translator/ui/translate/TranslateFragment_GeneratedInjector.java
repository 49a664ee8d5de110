/*
 * Entry point installed in the fragment component. Hilt_TranslateFragment casts the component to
 * this interface and calls injectTranslateFragment on the fragment's first attach.
 */
package com.evdavik.translator.ui.translate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TranslateFragment.class
)
public interface TranslateFragment_GeneratedInjector {
  void injectTranslateFragment(TranslateFragment translateFragment);
}

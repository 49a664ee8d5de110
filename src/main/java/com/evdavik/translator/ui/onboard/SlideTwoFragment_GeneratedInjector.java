/*
 * Entry point in the fragment component; Hilt_SlideTwoFragment.injectIfNeeded casts the component
 * to this interface and calls injectSlideTwoFragment once per instance.
 */
package com.evdavik.translator.ui.onboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SlideTwoFragment.class)
@GeneratedEntryPoint
public interface SlideTwoFragment_GeneratedInjector {
    void injectSlideTwoFragment(SlideTwoFragment slideTwoFragment);
}

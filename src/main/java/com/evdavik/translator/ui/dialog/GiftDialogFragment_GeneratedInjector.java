/*
 * Hilt entry point in the fragment component whose single method injects a GiftDialogFragment;
 * Hilt_GiftDialogFragment casts its component to this type to call it.
 */
package com.evdavik.translator.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GiftDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GiftDialogFragment_GeneratedInjector {
  void injectGiftDialogFragment(GiftDialogFragment giftDialogFragment);
}

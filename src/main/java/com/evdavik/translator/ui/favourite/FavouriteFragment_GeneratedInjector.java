/*
 * Hilt entry point in the fragment component whose single method injects a FavouriteFragment;
 * Hilt_FavouriteFragment casts its component to this type to call it.
 */
package com.evdavik.translator.ui.favourite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavouriteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FavouriteFragment_GeneratedInjector {
  void injectFavouriteFragment(FavouriteFragment favouriteFragment);
}

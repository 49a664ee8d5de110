/*
 * Adds MainActivity injection on top of BaseActivity.
 */
package com.evdavik.translator.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_MainActivity extends BaseActivity {
  /**
   * Kept separate from the inherited injected flag, so this override keeps its own once-only
   * state.
   */
  public boolean mainActivityInjected = false;

  public Hilt_MainActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // Both constructors register listeners that call inject(), and both calls dispatch here, so
    // this flag limits the MainActivity injection to one run.
    if (!mainActivityInjected) {
      mainActivityInjected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }

}

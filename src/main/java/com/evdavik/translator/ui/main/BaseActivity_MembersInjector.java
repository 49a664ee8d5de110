/*
 * Sets BaseActivity's textToSpeak field to a lazy handle over the TextToSpeak provider.
 */
package com.evdavik.translator.ui.main;

import com.evdavik.translator.utils.TextToSpeak;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<TextToSpeak> textToSpeakProvider;

  public BaseActivity_MembersInjector(Provider<TextToSpeak> textToSpeakProvider) {
    this.textToSpeakProvider = textToSpeakProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // DoubleCheck.lazy creates TextToSpeak on the first get and returns that same instance on
    // later calls, so nothing is built until it is used.
    instance.textToSpeak = DoubleCheck.lazy(textToSpeakProvider);
  }
}

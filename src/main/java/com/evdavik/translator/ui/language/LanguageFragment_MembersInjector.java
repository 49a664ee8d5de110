package com.evdavik.translator.ui.language;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LanguageFragment_MembersInjector implements MembersInjector<LanguageFragment> {
}

package com.evdavik.translator.ui.onboard;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Has no members, so it sets nothing on SlideOneFragment.
 */
@DaggerGenerated
public final class SlideOneFragment_MembersInjector implements MembersInjector<SlideOneFragment> {
}

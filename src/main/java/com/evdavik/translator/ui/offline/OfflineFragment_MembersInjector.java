package com.evdavik.translator.ui.offline;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Has no members, so it sets nothing on OfflineFragment.
 */
@DaggerGenerated
public final class OfflineFragment_MembersInjector implements MembersInjector<OfflineFragment> {
}

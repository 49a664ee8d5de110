package com.evdavik.translator.ui.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Has no members, so it sets nothing on NotificationFragment.
 */
@DaggerGenerated
public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
}

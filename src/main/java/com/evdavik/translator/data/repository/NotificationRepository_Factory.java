package com.evdavik.translator.data.repository;

import com.evdavik.translator.data.presistence.NotificationDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<NotificationDao> notificationDaoProvider;

  public NotificationRepository_Factory(Provider<NotificationDao> notificationDaoProvider) {
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public NotificationRepository get() {
    return newInstance(notificationDaoProvider.get());
  }

  public static NotificationRepository newInstance(NotificationDao notificationDao) {
    return new NotificationRepository(notificationDao);
  }
}

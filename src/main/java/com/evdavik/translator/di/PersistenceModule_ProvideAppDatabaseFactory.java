package com.evdavik.translator.di;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evdavik.translator.data.presistence.AppDatabase;
import com.evdavik.translator.data.presistence.TypeConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.ArrayList;

@DaggerGenerated
public final class PersistenceModule_ProvideAppDatabaseFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }

  /**
   * Builds the Room database "translator.db" with migrations 1 to 2, 2 to 3 and 3 to 4, and
   * attaches typeConverter.
   */
  public static AppDatabase provideAppDatabase(Application app, TypeConverter typeConverter) {
    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(app, AppDatabase.class, "translator.db");
    // The migrations are passed in version order.
    builder.a(PersistenceModule.MIGRATION_1_2, PersistenceModule.MIGRATION_2_3, PersistenceModule.MIGRATION_3_4);
    // This is the same name given to databaseBuilder, so keep the two in step.
    builder.n = "translator.db";
    // builder.e may still be null here. Without this check the add below would throw
    // NullPointerException.
    if (builder.e == null) {
      builder.e = new ArrayList<>();
    }
    builder.e.add(typeConverter);
    return builder.build();
  }
}

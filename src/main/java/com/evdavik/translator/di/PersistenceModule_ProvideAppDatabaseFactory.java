package com.evdavik.translator.di;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdavik.translator.data.presistence.AppDatabase;
import com.evdavik.translator.data.presistence.TypeConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PersistenceModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> appProvider;

  private final Provider<TypeConverter> typeConverterProvider;

  public PersistenceModule_ProvideAppDatabaseFactory(Provider<Application> appProvider,
      Provider<TypeConverter> typeConverterProvider) {
    this.appProvider = appProvider;
    this.typeConverterProvider = typeConverterProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(appProvider.get(), typeConverterProvider.get());
  }

  /**
   * Builds the Room database "translator.db" with migrations 1 to 2, 2 to 3 and 3 to 4, and
   * attaches typeConverter.
   */
  public static AppDatabase provideAppDatabase(Application app, TypeConverter typeConverter) {
    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(app, AppDatabase.class, "translator.db");
    // The migrations are passed in version order.
    builder.addMigrations(PersistenceModule.INSTANCE.getMIGRATION_1_2(), PersistenceModule.INSTANCE.getMIGRATION_2_3(), PersistenceModule.INSTANCE.getMIGRATION_3_4());
    // Room refuses to build when a provided converter that a DAO needs is missing.
    builder.addTypeConverter(typeConverter);
    // A new install is created at version 4 directly; it gets the language list that
    // MIGRATION_1_2 seeds an upgraded one with, by running it on the empty tables.
    builder.addCallback(new RoomDatabase.Callback() {
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        PersistenceModule.INSTANCE.getMIGRATION_1_2().migrate(db);
      }
    });
    return builder.build();
  }
}

package com.ellara.di.core;

import com.ellara.data.local.CallLogsEntityDao;
import com.ellara.data.local.EllaraDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DatabaseModule_ProvideCallLogsEntityDaoFactory implements Factory<CallLogsEntityDao> {
  private final DatabaseModule module;

  private final Provider<EllaraDatabase> dbProvider;

  public DatabaseModule_ProvideCallLogsEntityDaoFactory(DatabaseModule module,
      Provider<EllaraDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CallLogsEntityDao get() {
    return provideCallLogsEntityDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideCallLogsEntityDaoFactory create(DatabaseModule module,
      Provider<EllaraDatabase> dbProvider) {
    return new DatabaseModule_ProvideCallLogsEntityDaoFactory(module, dbProvider);
  }

  public static CallLogsEntityDao provideCallLogsEntityDao(DatabaseModule instance,
      EllaraDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallLogsEntityDao(db));
  }
}

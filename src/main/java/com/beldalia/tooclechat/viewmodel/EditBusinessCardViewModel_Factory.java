/*
 * Supplies EditBusinessCardViewModel instances to Dagger from providers of the profile repository,
 * picture repository and database. The create method stores the providers without calling them.
 * Each get resolves all three and forwards them to newInstance, which runs the constructor, so
 * every request gets its own view model.
 */
package com.beldalia.tooclechat.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.beldalia.tooclechat.database.AppDatabase;
import com.beldalia.tooclechat.repository.PicRepository;
import com.beldalia.tooclechat.repository.ProfileRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditBusinessCardViewModel_Factory implements Factory<EditBusinessCardViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<PicRepository> picRepositoryProvider;

  private final Provider<AppDatabase> databaseProvider;

  // Private, so factories are obtained only through create.
  private EditBusinessCardViewModel_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<PicRepository> picRepositoryProvider, Provider<AppDatabase> databaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.picRepositoryProvider = picRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EditBusinessCardViewModel get() {
    // Arguments follow the constructor order: profile repository, picture repository, database.
    // Any constructor change must be mirrored here and in newInstance.
    return newInstance(repositoryProvider.get(), picRepositoryProvider.get(), databaseProvider.get());
  }

  public static EditBusinessCardViewModel_Factory create(
      Provider<ProfileRepository> repositoryProvider, Provider<PicRepository> picRepositoryProvider,
      Provider<AppDatabase> databaseProvider) {
    return new EditBusinessCardViewModel_Factory(repositoryProvider, picRepositoryProvider, databaseProvider);
  }

  // Builds the view model straight from supplied dependencies, with no providers involved.
  public static EditBusinessCardViewModel newInstance(ProfileRepository repository,
      PicRepository picRepository, AppDatabase database) {
    return new EditBusinessCardViewModel(repository, picRepository, database);
  }
}

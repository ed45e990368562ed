/*
 * Wires the app's object graph for Hilt. One application-wide component holds memoized providers
 * for the token store, the shared HTTP client, the network APIs, the database, the repositories
 * and the two worker factories. Service, retained-activity, activity, view-model, fragment and
 * view components sit beneath it. Each lower component keeps references to its parents and reads
 * shared objects straight from the application component's provider fields, so every screen and
 * worker gets the same repository and database instances. Nothing is built up front: each provider
 * records only an integer id, and the first get() runs the matching case in a SwitchingProvider,
 * which pulls its own dependencies through other providers. Every required builder setter must be
 * called before build(), and the application component must finish its constructor before any
 * provider is read.
 */
package com.beldalia.tooclechat.app;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.beldalia.tooclechat.MainActivity;
import com.beldalia.tooclechat.MainActivity_MembersInjector;
import com.beldalia.tooclechat.api.AiShopApi;
import com.beldalia.tooclechat.api.AlbumUploadApi;
import com.beldalia.tooclechat.api.DiscoverApi;
import com.beldalia.tooclechat.api.PicApi;
import com.beldalia.tooclechat.api.PushApi;
import com.beldalia.tooclechat.data.api.ApiInterceptor;
import com.beldalia.tooclechat.data.api.AuthApi;
import com.beldalia.tooclechat.data.api.MainApi;
import com.beldalia.tooclechat.data.api.MemberApi;
import com.beldalia.tooclechat.data.local.TokenManager;
import com.beldalia.tooclechat.database.AppDatabase;
import com.beldalia.tooclechat.database.DatabaseModule_ProvideAppDatabaseFactory;
import com.beldalia.tooclechat.module.NetworkModule_ProvideAiShopApiFactory;
import com.beldalia.tooclechat.module.NetworkModule_ProvideAlbumUploadApiFactory;
import com.beldalia.tooclechat.module.NetworkModule_ProvideAuthApiFactory;
import com.beldalia.tooclechat.module.NetworkModule_ProvideDiscoverApiFactory;
import com.beldalia.tooclechat.module.NetworkModule_ProvideMainApiFactory;
import com.beldalia.tooclechat.module.NetworkModule_ProvideMemberApiFactory;
import com.beldalia.tooclechat.module.NetworkModule_ProvideOkHttpClientFactory;
import com.beldalia.tooclechat.module.NetworkModule_ProvidePicApiFactory;
import com.beldalia.tooclechat.module.NetworkModule_ProvidePushApiFactory;
import com.beldalia.tooclechat.repository.AiShopRepository;
import com.beldalia.tooclechat.repository.AlbumUploadRepository;
import com.beldalia.tooclechat.repository.AppVersionRepository;
import com.beldalia.tooclechat.repository.AuthRepository;
import com.beldalia.tooclechat.repository.ChatRepository;
import com.beldalia.tooclechat.repository.DiscoverHistoryStore;
import com.beldalia.tooclechat.repository.DiscoverRepository;
import com.beldalia.tooclechat.repository.FriendRepository;
import com.beldalia.tooclechat.repository.InstantMessageRepository;
import com.beldalia.tooclechat.repository.LanguageRepository;
import com.beldalia.tooclechat.repository.PicRepository;
import com.beldalia.tooclechat.repository.ProfileRepository;
import com.beldalia.tooclechat.repository.PushRepository;
import com.beldalia.tooclechat.repository.PushUnreadMessageSync;
import com.beldalia.tooclechat.service.LanguageService;
import com.beldalia.tooclechat.usecase.SendMessageUseCase;
import com.beldalia.tooclechat.viewmodel.AddFriendViewModel;
import com.beldalia.tooclechat.viewmodel.AddFriendViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.AddFriendViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.AddFriendViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.AiShopViewModel;
import com.beldalia.tooclechat.viewmodel.AiShopViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.AiShopViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.AiShopViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.AppUpdateViewModel;
import com.beldalia.tooclechat.viewmodel.AppUpdateViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.AppUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.AppUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.ChangePasswordViewModel;
import com.beldalia.tooclechat.viewmodel.ChangePasswordViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.ChatDetailViewModel;
import com.beldalia.tooclechat.viewmodel.ChatDetailViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.ChatDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.ChatDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.ChatViewModel;
import com.beldalia.tooclechat.viewmodel.ChatViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.ContactViewModel;
import com.beldalia.tooclechat.viewmodel.ContactViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.ContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.ContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.DiscoverViewModel;
import com.beldalia.tooclechat.viewmodel.DiscoverViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.DiscoverViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.DiscoverViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel;
import com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.EditBusinessCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.FriendCardViewModel;
import com.beldalia.tooclechat.viewmodel.FriendCardViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.FriendCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.FriendCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.FriendViewModel;
import com.beldalia.tooclechat.viewmodel.FriendViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.FriendViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.FriendViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.LanguageListViewModel;
import com.beldalia.tooclechat.viewmodel.LanguageListViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.LanguageListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.LanguageListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.LoginViewModel;
import com.beldalia.tooclechat.viewmodel.LoginViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.MessageViewModel;
import com.beldalia.tooclechat.viewmodel.MessageViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.MessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.MineViewModel;
import com.beldalia.tooclechat.viewmodel.MineViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.MineViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.MineViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.MyCardViewModel;
import com.beldalia.tooclechat.viewmodel.MyCardViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.MyCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.MyCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.RegisterViewModel;
import com.beldalia.tooclechat.viewmodel.RegisterViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.ResetPasswordViewModel;
import com.beldalia.tooclechat.viewmodel.ResetPasswordViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.ResetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.ResetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.SplashViewModel;
import com.beldalia.tooclechat.viewmodel.SplashViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.TagViewModel;
import com.beldalia.tooclechat.viewmodel.TagViewModel_HiltModules;
import com.beldalia.tooclechat.viewmodel.TagViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.beldalia.tooclechat.viewmodel.TagViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.beldalia.tooclechat.work.ChatHistoryLoadWorker;
import com.beldalia.tooclechat.work.ChatHistoryLoadWorker_AssistedFactory;
import com.beldalia.tooclechat.work.SendMessageWorker;
import com.beldalia.tooclechat.work.SendMessageWorker_AssistedFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Container for the component implementations and their builders. The private constructor means it
 * is never instantiated, so the only way in is the static builder() method, which leads to
 * SingletonCImpl and from there to every child component.
 */
public final class DaggerToocleChatApplication_HiltComponents_SingletonC {
    private DaggerToocleChatApplication_HiltComponents_SingletonC() {
    }

    /**
     * Each call returns a new Builder. Calling build() on two builders gives two independent
     * graphs, each with its own TokenManager, AppDatabase and OkHttpClient, because the memoizing
     * providers live in the component instance, not in static state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the one input the whole graph needs: the module that supplies the application
     * Context. That Context reaches TokenManager, AppDatabase, DiscoverHistoryStore,
     * SendMessageUseCase and AiShopViewModel through
     * ApplicationContextModule_ProvideContextFactory.
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // Preconditions.checkNotNull throws NullPointerException at once on a null module, so
            // the fault shows here rather than later inside a provider.
            this.applicationContextModule = (ApplicationContextModule) Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public ToocleChatApplication_HiltComponents.SingletonC build() {
            // If applicationContextModule(...) was never called, checkBuilderRequirement throws
            // IllegalStateException naming ApplicationContextModule. No default module is created,
            // so the setter is mandatory.
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(this.applicationContextModule);
        }
    }

    /**
     * Application-scoped component. Every Provider field is wrapped in DoubleCheck except the two
     * worker-factory providers, which use SingleCheck. As a result, each API, repository,
     * TokenManager and the database is created at most once per component and then handed to every
     * caller.
     */
    public static final class SingletonCImpl extends ToocleChatApplication_HiltComponents.SingletonC {
        /**
         * Provider fields are package-visible rather than private so that the nested
         * SwitchingProvider classes and the child components (ActivityCImpl, ViewModelCImpl) can
         * read them directly, for example singletonCImpl.chatRepositoryProvider.get().
         */
        Provider<AiShopRepository> aiShopRepositoryProvider;
        Provider<AiShopApi> provideAiShopApiProvider;
        Provider<AlbumUploadApi> provideAlbumUploadApiProvider;

        /**
         * Always the same object as this. It is passed to every SwitchingProvider and child
         * builder, which use it to reach the provider fields and the context module.
         */
        private final SingletonCImpl singletonCImpl = this;
        Provider<AlbumUploadRepository> albumUploadRepositoryProvider;
        /**
         * Kept so that SwitchingProvider cases 5, 6 and 23, plus the view-model code, can resolve
         * the application Context on demand instead of capturing it at construction.
         */
        private final ApplicationContextModule applicationContextModule;

        public SingletonCImpl(ApplicationContextModule applicationContextModule) {

            // The module is stored before the two initialize passes. The passes only create
            // wrapper objects and never call get(), so no dependency is built during construction.
            // Both passes must finish before any get(), because a SwitchingProvider reads sibling
            // fields such as tokenManagerProvider only when it runs; a field left unassigned would
            // cause a NullPointerException at that moment.
            this.applicationContextModule = applicationContextModule;
            initialize(applicationContextModule);
            initialize2(applicationContextModule);
        }

        Provider<AuthApi> provideAuthApiProvider;
        Provider<PicRepository> picRepositoryProvider;
        /**
         * Pairs each field with the id of the switch case that builds its type; for example,
         * tokenManagerProvider gets id 5, whose case constructs TokenManager. The ids are not in
         * field order, and the order of the statements does not matter, because wrapping builds
         * nothing. What matters is the pairing: swapping two ids would make get() return the wrong
         * type, and the unchecked cast would fail with ClassCastException where the value is used.
         */
        private void initialize(final ApplicationContextModule applicationContextModule) {
            // DoubleCheck caches the first result under a lock, so even if two threads race on the
            // first get() only one TokenManager is created and both threads receive it.
            this.tokenManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 5));
            this.apiInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 4));
            this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 3));
            this.provideMainApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 2));
            this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 6));
            this.languageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 1));
            this.languageServiceProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 0));
            this.provideMemberApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 9));
            this.chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 8));
            // SingleCheck caches the first result but takes no lock, so threads racing on the
            // first get() may each build a factory, and one result is kept. The factory in case 7
            // holds only the component reference, so an extra copy has no effect on which
            // ChatRepository a worker receives.
            this.chatHistoryLoadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(this.singletonCImpl, 7));
            this.instantMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 11));
            this.sendMessageWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(this.singletonCImpl, 10));
            this.providePushApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 12));
            this.pushUnreadMessageSyncProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 13));
            this.friendRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 14));
            // AiShopRepository (id 15) needs both AiShopApi (16) and AlbumUploadApi (17). Both are
            // wrapped just above it here, but correctness depends only on all three fields being
            // assigned before the first get(), not on this order.
            this.provideAiShopApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 16));
            this.provideAlbumUploadApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 17));
            this.aiShopRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 15));
            this.appVersionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 18));
            this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 19));
            this.albumUploadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 20));
            this.provideDiscoverApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 22));
            this.discoverRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 21));
            this.discoverHistoryStoreProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 23));
            this.providePicApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 25));
        }

        private void initialize2(final ApplicationContextModule applicationContextModule) {
            // Second pass, covering ids 24, 26, 27 and 28. picRepositoryProvider (24) depends on
            // providePicApiProvider (25), which was assigned at the end of the first pass. The
            // constructor always runs both passes, so the pair is complete before use.
            this.picRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 24));
            this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 27));
            this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 26));
            this.pushRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 28));
        }

        /**
         * Fills three fields of the application object and returns the same instance. Reading
         * languageServiceProvider forces the longest chain in the graph: LanguageService (0) →
         * LanguageRepository (1) → MainApi (2) → OkHttpClient (3) → ApiInterceptor (4) →
         * TokenManager (5), plus AppDatabase (6). Injecting the application therefore creates the
         * shared HTTP client and the database.
         */
        private ToocleChatApplication injectToocleChatApplication2(ToocleChatApplication toocleChatApplication) {
            ToocleChatApplication_MembersInjector.injectLanguageService(toocleChatApplication, (LanguageService) this.languageServiceProvider.get());
            // A new HiltWorkerFactory is created here, but its map values are the memoized
            // worker-factory providers, so it shares those factories with any other
            // HiltWorkerFactory made by hiltWorkerFactory().
            ToocleChatApplication_MembersInjector.injectWorkerFactory(toocleChatApplication, hiltWorkerFactory());
            // PushApi (id 12) is built from the same memoized OkHttpClient that the language chain
            // above has just created, so no second client appears.
            ToocleChatApplication_MembersInjector.injectPushApi(toocleChatApplication, (PushApi) this.providePushApiProvider.get());
            return toocleChatApplication;
        }

        Provider<LanguageService> languageServiceProvider;
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        /**
         * Builds a new HiltWorkerFactory on every call. The worker map is also rebuilt each time,
         * but its providers are the same memoized fields, so every instance resolves a worker
         * class name to the same factory object.
         */
        public HiltWorkerFactory hiltWorkerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
        }

        Provider<AppVersionRepository> appVersionRepositoryProvider;
        Provider<ProfileRepository> profileRepositoryProvider;
        /**
         * Typed Provider<Object> even though it yields the anonymous
         * ChatHistoryLoadWorker_AssistedFactory from case 7. This is why the worker map applies a
         * raw Provider cast when storing it.
         */
        Provider<Object> chatHistoryLoadWorker_AssistedFactoryProvider;
        Provider<FriendRepository> friendRepositoryProvider;
        /**
         * Same pattern as the field above, for the SendMessageWorker factory from case 10.
         */
        Provider<Object> sendMessageWorker_AssistedFactoryProvider;
        Provider<PushUnreadMessageSync> pushUnreadMessageSyncProvider;
        Provider<PushRepository> pushRepositoryProvider;
        Provider<LanguageRepository> languageRepositoryProvider;
        Provider<ApiInterceptor> apiInterceptorProvider;
        Provider<PushApi> providePushApiProvider;
        Provider<DiscoverRepository> discoverRepositoryProvider;
        @Override
        public void injectToocleChatApplication(ToocleChatApplication toocleChatApplication) {
            injectToocleChatApplication2(toocleChatApplication);
        }

        Provider<AppDatabase> provideAppDatabaseProvider;
        Provider<MemberApi> provideMemberApiProvider;
        Provider<TokenManager> tokenManagerProvider;
        /**
         * Keys are fully qualified worker class names as plain strings, and each value is the
         * provider of that worker's assisted factory. Example: a lookup for
         * "com.beldalia.tooclechat.work.SendMessageWorker" returns the case-10 factory, whose
         * create() builds a SendMessageWorker with the shared InstantMessageRepository. Renaming
         * or moving a worker class requires changing its key here. The builder is sized 2 to match
         * the two puts.
         */
        public Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
            return MapBuilder.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(2).put("com.beldalia.tooclechat.work.ChatHistoryLoadWorker", ((Provider) this.chatHistoryLoadWorker_AssistedFactoryProvider)).put("com.beldalia.tooclechat.work.SendMessageWorker", ((Provider) this.sendMessageWorker_AssistedFactoryProvider)).build();
        }

        Provider<ChatRepository> chatRepositoryProvider;
        Provider<DiscoverApi> provideDiscoverApiProvider;
        Provider<DiscoverHistoryStore> discoverHistoryStoreProvider;
        Provider<MainApi> provideMainApiProvider;
        Provider<AuthRepository> authRepositoryProvider;
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(this.singletonCImpl);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(this.singletonCImpl);
        }

        Provider<PicApi> providePicApiProvider;
        Provider<InstantMessageRepository> instantMessageRepositoryProvider;
        Provider<OkHttpClient> provideOkHttpClientProvider;

        /**
         * One provider class serves all 29 application-level bindings, with id choosing the case.
         * get() never caches, so caching comes only from the DoubleCheck and SingleCheck wrappers
         * set up in initialize. Calling get() on an unwrapped SwitchingProvider would build a
         * fresh object on every call.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Each case builds one type and fetches its dependencies through other memoized
                // providers, which may recurse. Example with id 26: AuthApi (27) is built over the
                // OkHttpClient (3); TokenManager (5) and ChatRepository (8) are then resolved, the
                // latter pulling in MemberApi (9) and AppDatabase (6). Objects already built are
                // reused.
                switch (this.id) {
                    case 0:
                        // Resolves LanguageRepository first and then the database. Because both
                        // are memoized, LanguageService receives the same AppDatabase that
                        // LanguageRepository was given.
                        return (T) new LanguageService(this.singletonCImpl.languageRepositoryProvider.get(), (AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());

                    case 1:
                        return (T) new LanguageRepository((MainApi) this.singletonCImpl.provideMainApiProvider.get(), (AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());

                    case 2:
                        // Every API built from a client (ids 2, 9, 12, 16, 25, 27) reads the one
                        // memoized OkHttpClient from id 3, so they all share a single client
                        // created with the ApiInterceptor.
                        return (T) NetworkModule_ProvideMainApiFactory.provideMainApi((OkHttpClient) this.singletonCImpl.provideOkHttpClientProvider.get());

                    case 3:
                        return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient((ApiInterceptor) this.singletonCImpl.apiInterceptorProvider.get());

                    case 4:
                        // ApiInterceptor receives the shared TokenManager, the same instance
                        // handed to FriendRepository, AlbumUploadRepository, AuthRepository,
                        // PushUnreadMessageSync and several view models.
                        return (T) new ApiInterceptor(this.singletonCImpl.tokenManagerProvider.get());

                    case 5:
                        // Built from the application Context supplied by the module, not from an
                        // activity, so the singleton holds no reference to any single screen.
                        return (T) new TokenManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));

                    case 6:
                        // The single AppDatabase for this component. The language classes, chat
                        // and message repositories, and several view models all share it.
                        return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));

                    case 7:
                        // The factory resolves ChatRepository on every create() call rather than
                        // once when the factory is made. Since chatRepositoryProvider is memoized,
                        // every worker still gets the same repository. The Context and
                        // WorkerParameters come from the caller for each worker.
                        return (T) new ChatHistoryLoadWorker_AssistedFactory() {
                            @Override
                            public ChatHistoryLoadWorker create(Context context, WorkerParameters parameters) {
                                return new ChatHistoryLoadWorker(context, parameters, (ChatRepository) singletonCImpl.chatRepositoryProvider.get());
                            }
                        };

                    case 8:
                        // ChatRepository depends on the member API and the database.
                        // AuthRepository, PushUnreadMessageSync, MainActivity and four view models
                        // reach it through this one memoized provider.
                        return (T) new ChatRepository((MemberApi) this.singletonCImpl.provideMemberApiProvider.get(), (AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());

                    case 9:
                        return (T) NetworkModule_ProvideMemberApiFactory.provideMemberApi((OkHttpClient) this.singletonCImpl.provideOkHttpClientProvider.get());

                    case 10:
                        // Same pattern as case 7: a new SendMessageWorker per create(), each one
                        // sharing the memoized InstantMessageRepository.
                        return (T) new SendMessageWorker_AssistedFactory() {
                            @Override
                            public SendMessageWorker create(Context context, WorkerParameters parameters) {
                                return new SendMessageWorker(context, parameters, (InstantMessageRepository) singletonCImpl.instantMessageRepositoryProvider.get());
                            }
                        };

                    case 11:
                        // Uses the same MemberApi and AppDatabase instances as ChatRepository,
                        // because both read the same memoized providers.
                        return (T) new InstantMessageRepository((MemberApi) this.singletonCImpl.provideMemberApiProvider.get(), (AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());

                    case 12:
                        return (T) NetworkModule_ProvidePushApiFactory.providePushApi((OkHttpClient) this.singletonCImpl.provideOkHttpClientProvider.get());

                    case 13:
                        // Requesting this first, as MainActivity injection does, builds
                        // ChatRepository, InstantMessageRepository and TokenManager, together with
                        // the member API, HTTP client and database behind them.
                        return (T) new PushUnreadMessageSync((ChatRepository) this.singletonCImpl.chatRepositoryProvider.get(), (InstantMessageRepository) this.singletonCImpl.instantMessageRepositoryProvider.get(), (TokenManager) this.singletonCImpl.tokenManagerProvider.get());

                    case 14:
                        // FriendRepository pairs the member API with the shared TokenManager. Six
                        // view models (ids 0, 4, 5, 6, 9, 10 and 19 in the view-model switch) read
                        // this one instance.
                        return (T) new FriendRepository((MemberApi) this.singletonCImpl.provideMemberApiProvider.get(), (TokenManager) this.singletonCImpl.tokenManagerProvider.get());

                    case 15:
                        return (T) new AiShopRepository((AiShopApi) this.singletonCImpl.provideAiShopApiProvider.get(), (AlbumUploadApi) this.singletonCImpl.provideAlbumUploadApiProvider.get());

                    case 16:
                        return (T) NetworkModule_ProvideAiShopApiFactory.provideAiShopApi((OkHttpClient) this.singletonCImpl.provideOkHttpClientProvider.get());

                    case 17:
                        // Built with no arguments, so this API does not receive the shared
                        // OkHttpClient built in case 3. The same holds for the discover API in
                        // case 22.
                        return (T) NetworkModule_ProvideAlbumUploadApiFactory.provideAlbumUploadApi();

                    case 18:
                        return (T) new AppVersionRepository((MainApi) this.singletonCImpl.provideMainApiProvider.get());

                    case 19:
                        return (T) new ProfileRepository((MemberApi) this.singletonCImpl.provideMemberApiProvider.get());

                    case 20:
                        // AlbumUploadRepository reuses the memoized AlbumUploadApi from case 17,
                        // the same instance AiShopRepository received in case 15.
                        return (T) new AlbumUploadRepository((AlbumUploadApi) this.singletonCImpl.provideAlbumUploadApiProvider.get(), (TokenManager) this.singletonCImpl.tokenManagerProvider.get());

                    case 21:
                        return (T) new DiscoverRepository((DiscoverApi) this.singletonCImpl.provideDiscoverApiProvider.get());

                    case 22:
                        return (T) NetworkModule_ProvideDiscoverApiFactory.provideDiscoverApi();

                    case 23:
                        // Built from the application Context, like TokenManager. The discover view
                        // model reads this one store.
                        return (T) new DiscoverHistoryStore(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));

                    case 24:
                        return (T) new PicRepository((PicApi) this.singletonCImpl.providePicApiProvider.get());

                    case 25:
                        return (T) NetworkModule_ProvidePicApiFactory.providePicApi((OkHttpClient) this.singletonCImpl.provideOkHttpClientProvider.get());

                    case 26:
                        // AuthRepository also takes ChatRepository, so the first login, register,
                        // reset-password or profile view model also builds the chat repository and
                        // opens the database.
                        return (T) new AuthRepository((AuthApi) this.singletonCImpl.provideAuthApiProvider.get(), (TokenManager) this.singletonCImpl.tokenManagerProvider.get(), (ChatRepository) this.singletonCImpl.chatRepositoryProvider.get());

                    case 27:
                        return (T) NetworkModule_ProvideAuthApiFactory.provideAuthApi((OkHttpClient) this.singletonCImpl.provideOkHttpClientProvider.get());

                    case 28:
                        return (T) new PushRepository((PushApi) this.singletonCImpl.providePushApiProvider.get());

                    default:
                        // The error carries the offending id. It is reached only when a
                        // SwitchingProvider is created with an id that has no case, for example
                        // after a provider field is added in initialize without a matching case
                        // here.
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Service-level component. It holds the application component as its parent and declares no
     * service-specific bindings of its own.
     */
    public static final class ServiceCImpl extends ToocleChatApplication_HiltComponents.ServiceC {
        private final ServiceCImpl serviceCImpl = this;
        private final SingletonCImpl singletonCImpl;

        public ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {

            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Retained-activity component. It is the parent for activity and view-model components and
     * owns the ActivityRetainedLifecycle for its scope.
     */
    public static final class ActivityRetainedCImpl extends ToocleChatApplication_HiltComponents.ActivityRetainedC {
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        private final SingletonCImpl singletonCImpl;

        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder holder) {

            this.singletonCImpl = singletonCImpl;
            // Sets up the single lifecycle provider. As in the application component, it must be
            // assigned before getActivityRetainedLifecycle() is called, and the constructor
            // guarantees that.
            initialize(holder);
        }

        Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call gives a new builder. Every activity component it builds shares this
            // retained component and, through it, the application singletons.
            return new ActivityCBuilder(this.singletonCImpl, this.activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Memoized by DoubleCheck, so repeated calls on one retained component return the same
            // lifecycle object, while separate retained components get separate ones.
            return provideActivityRetainedLifecycleProvider.get();
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandleHolder holder) {
            // Wrapping with DoubleCheck makes the lifecycle a once-per-retained-component object,
            // although case 0 itself builds a new one on every call.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, 0));
        }

        /**
         * Same switch-by-id pattern as the application-level provider, with a single binding at id
         * 0.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Only id 0 exists. Any other id fails with AssertionError carrying that id.
                switch (this.id) {
                    case 0:
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * View-model component. The 20 providers are plain SwitchingProviders with no DoubleCheck, so
     * each get() constructs a new view model. Keeping a view model across calls is left to whoever
     * asks for it. All repository, TokenManager and database arguments come from the application
     * component and are shared.
     */
    public static final class ViewModelCImpl extends ToocleChatApplication_HiltComponents.ViewModelC {
        Provider<SplashViewModel> splashViewModelProvider;
        private final ViewModelCImpl viewModelCImpl = this;
        Provider<ContactViewModel> contactViewModelProvider;
        Provider<RegisterViewModel> registerViewModelProvider;
        Provider<TagViewModel> tagViewModelProvider;
        Provider<FriendViewModel> friendViewModelProvider;
        Provider<LoginViewModel> loginViewModelProvider;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        Provider<MyCardViewModel> myCardViewModelProvider;
        private final SingletonCImpl singletonCImpl;
        Provider<DiscoverViewModel> discoverViewModelProvider;
        Provider<AiShopViewModel> aiShopViewModelProvider;
        public ViewModelCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {

            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        Provider<ChatViewModel> chatViewModelProvider;
        Provider<MessageViewModel> messageViewModelProvider;
        /**
         * Ids 0–19 follow the view-model classes in alphabetical order and must match both the
         * switch cases below and the entries in getHiltViewModelMap. Like the application pass,
         * this only wraps and builds nothing.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            this.addFriendViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 0);
            this.aiShopViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 1);
            this.appUpdateViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 2);
            this.changePasswordViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 3);
            this.chatDetailViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 4);
            this.chatViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 5);
            this.contactViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 6);
            this.discoverViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 7);
            this.editBusinessCardViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 8);
            this.friendCardViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 9);
            this.friendViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 10);
            this.languageListViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 11);
            this.loginViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 12);
            this.messageViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 13);
            this.mineViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 14);
            this.myCardViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 15);
            this.registerViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 16);
            this.resetPasswordViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 17);
            this.splashViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 18);
            this.tagViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 19);
        }

        Provider<AppUpdateViewModel> appUpdateViewModelProvider;
        Provider<EditBusinessCardViewModel> editBusinessCardViewModelProvider;
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Empty map: none of the view models here has a factory that takes assisted arguments.
            return Collections.emptyMap();
        }

        Provider<LanguageListViewModel> languageListViewModelProvider;
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // LazyClassKeyMap is keyed by class-name strings (each lazyClassKeyName), and a lookup
            // by Class matches on that class's name. Example: a request for LoginViewModel finds
            // loginViewModelProvider (id 12), which returns a new LoginViewModel built from the
            // shared AuthRepository and TokenManager. The builder is sized 20 to match the 20
            // puts.
            return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(20).put(AddFriendViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.addFriendViewModelProvider)).put(AiShopViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.aiShopViewModelProvider)).put(AppUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.appUpdateViewModelProvider)).put(ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.changePasswordViewModelProvider)).put(ChatDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.chatDetailViewModelProvider)).put(ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.chatViewModelProvider)).put(ContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.contactViewModelProvider)).put(DiscoverViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.discoverViewModelProvider)).put(EditBusinessCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.editBusinessCardViewModelProvider)).put(FriendCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.friendCardViewModelProvider)).put(FriendViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.friendViewModelProvider)).put(LanguageListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.languageListViewModelProvider)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.loginViewModelProvider)).put(MessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.messageViewModelProvider)).put(MineViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.mineViewModelProvider)).put(MyCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.myCardViewModelProvider)).put(RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.registerViewModelProvider)).put(ResetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.resetPasswordViewModelProvider)).put(SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.splashViewModelProvider)).put(TagViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) this.tagViewModelProvider)).build());
        }

        Provider<FriendCardViewModel> friendCardViewModelProvider;
        Provider<ChatDetailViewModel> chatDetailViewModelProvider;
        Provider<ChangePasswordViewModel> changePasswordViewModelProvider;
        /**
         * Returns a new SendMessageUseCase on every call, built from the application Context. Only
         * ChatViewModel (case 5) calls it, so each ChatViewModel gets its own use case.
         */
        public SendMessageUseCase sendMessageUseCase() {
            return new SendMessageUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));
        }

        Provider<AddFriendViewModel> addFriendViewModelProvider;
        Provider<MineViewModel> mineViewModelProvider;
        Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;
        /**
         * Switch-by-id provider for the 20 view models. It keeps references to all three enclosing
         * components so a case can reach both application singletons and this component's own
         * methods, such as sendMessageUseCase().
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                switch (this.id) {
                    case 0:
                        return (T) new AddFriendViewModel(this.singletonCImpl.friendRepositoryProvider.get());

                    case 1:
                        // AiShopViewModel receives the application Context, not an activity
                        // Context, along with the shared AiShopRepository and TokenManager.
                        return (T) new AiShopViewModel(this.singletonCImpl.aiShopRepositoryProvider.get(), this.singletonCImpl.tokenManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonCImpl.applicationContextModule));

                    case 2:
                        return (T) new AppUpdateViewModel(this.singletonCImpl.appVersionRepositoryProvider.get());

                    case 3:
                        return (T) new ChangePasswordViewModel(this.singletonCImpl.profileRepositoryProvider.get());

                    case 4:
                        return (T) new ChatDetailViewModel(this.singletonCImpl.chatRepositoryProvider.get(), this.singletonCImpl.friendRepositoryProvider.get(), (AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());

                    case 5:
                        // The widest view model in the graph. On a fresh graph, building it first
                        // creates the database, the chat, friend, album-upload and instant-message
                        // repositories, the member API and the HTTP client. It also gets a fresh
                        // SendMessageUseCase from this component.
                        return (T) new ChatViewModel((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get(), this.singletonCImpl.chatRepositoryProvider.get(), this.singletonCImpl.friendRepositoryProvider.get(), viewModelCImpl.sendMessageUseCase(), this.singletonCImpl.albumUploadRepositoryProvider.get(), this.singletonCImpl.instantMessageRepositoryProvider.get());

                    case 6:
                        return (T) new ContactViewModel((AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get(), this.singletonCImpl.friendRepositoryProvider.get(), this.singletonCImpl.tokenManagerProvider.get());

                    case 7:
                        return (T) new DiscoverViewModel(this.singletonCImpl.discoverRepositoryProvider.get(), this.singletonCImpl.discoverHistoryStoreProvider.get());

                    case 8:
                        return (T) new EditBusinessCardViewModel(this.singletonCImpl.profileRepositoryProvider.get(), this.singletonCImpl.picRepositoryProvider.get(), (AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());

                    case 9:
                        return (T) new FriendCardViewModel(this.singletonCImpl.friendRepositoryProvider.get());

                    case 10:
                        return (T) new FriendViewModel(this.singletonCImpl.friendRepositoryProvider.get(), (AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());

                    case 11:
                        return (T) new LanguageListViewModel(this.singletonCImpl.languageRepositoryProvider.get());

                    case 12:
                        return (T) new LoginViewModel(this.singletonCImpl.authRepositoryProvider.get(), this.singletonCImpl.tokenManagerProvider.get());

                    case 13:
                        return (T) new MessageViewModel(this.singletonCImpl.chatRepositoryProvider.get(), this.singletonCImpl.tokenManagerProvider.get());

                    case 14:
                        // MineViewModel combines four application singletons. AuthRepository pulls
                        // in ChatRepository, and LanguageRepository pulls in MainApi and the
                        // database, if they are not built yet.
                        return (T) new MineViewModel(this.singletonCImpl.authRepositoryProvider.get(), this.singletonCImpl.profileRepositoryProvider.get(), this.singletonCImpl.languageRepositoryProvider.get(), this.singletonCImpl.tokenManagerProvider.get());

                    case 15:
                        return (T) new MyCardViewModel(this.singletonCImpl.profileRepositoryProvider.get(), this.singletonCImpl.aiShopRepositoryProvider.get(), this.singletonCImpl.tokenManagerProvider.get());

                    case 16:
                        return (T) new RegisterViewModel(this.singletonCImpl.authRepositoryProvider.get(), (AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());

                    case 17:
                        return (T) new ResetPasswordViewModel(this.singletonCImpl.authRepositoryProvider.get());

                    case 18:
                        // SplashViewModel reads the push and language repositories and the
                        // database. On a fresh graph, these are usually already built by
                        // application injection, except PushRepository (id 28), which is created
                        // here.
                        return (T) new SplashViewModel(this.singletonCImpl.pushRepositoryProvider.get(), this.singletonCImpl.languageRepositoryProvider.get(), (AppDatabase) this.singletonCImpl.provideAppDatabaseProvider.get());

                    case 19:
                        return (T) new TagViewModel(this.singletonCImpl.friendRepositoryProvider.get(), this.singletonCImpl.tokenManagerProvider.get());

                    default:
                        // Reached only for an id outside 0–19, meaning a provider was created in
                        // initialize without a matching case.
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Activity-level component. It injects MainActivity's fields and supplies the factory pieces
     * that fragments and the activity use to obtain view models.
     */
    public static final class ActivityCImpl extends ToocleChatApplication_HiltComponents.ActivityC {
        private final ActivityCImpl activityCImpl = this;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SingletonCImpl singletonCImpl;

        public ActivityCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {

            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Both fields are application singletons. The ChatRepository injected here is the same
         * instance held inside the PushUnreadMessageSync injected on the next line.
         */
        private MainActivity injectMainActivity2(MainActivity mainActivity) {
            MainActivity_MembersInjector.injectChatRepository(mainActivity, this.singletonCImpl.chatRepositoryProvider.get());
            MainActivity_MembersInjector.injectPushUnreadMessageSync(mainActivity, this.singletonCImpl.pushUnreadMessageSyncProvider.get());
            return mainActivity;
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // New builder per call, carrying this activity component so fragment components can
            // delegate back to it.
            return new FragmentCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl);
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // The builder is tied to the retained component, not to the activity component, so
            // view models built through it depend only on the retained and application scopes.
            return new ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl);
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Combines the set of view-model keys with a fresh ViewModelCBuilder. A new
            // factory-factory and a new key map are produced on every call.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl));
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Lists the same 20 view-model classes as getHiltViewModelMap, each mapped to the
            // Boolean from its KeyModule.provide(). When a view model is added or removed, this
            // map and the provider map must change together.
            return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(20).put(AddFriendViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddFriendViewModel_HiltModules.KeyModule.provide()).put(AiShopViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AiShopViewModel_HiltModules.KeyModule.provide()).put(AppUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppUpdateViewModel_HiltModules.KeyModule.provide()).put(ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChangePasswordViewModel_HiltModules.KeyModule.provide()).put(ChatDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatDetailViewModel_HiltModules.KeyModule.provide()).put(ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatViewModel_HiltModules.KeyModule.provide()).put(ContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ContactViewModel_HiltModules.KeyModule.provide()).put(DiscoverViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DiscoverViewModel_HiltModules.KeyModule.provide()).put(EditBusinessCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditBusinessCardViewModel_HiltModules.KeyModule.provide()).put(FriendCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FriendCardViewModel_HiltModules.KeyModule.provide()).put(FriendViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FriendViewModel_HiltModules.KeyModule.provide()).put(LanguageListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LanguageListViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MessageViewModel_HiltModules.KeyModule.provide()).put(MineViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MineViewModel_HiltModules.KeyModule.provide()).put(MyCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyCardViewModel_HiltModules.KeyModule.provide()).put(RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegisterViewModel_HiltModules.KeyModule.provide()).put(ResetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ResetPasswordViewModel_HiltModules.KeyModule.provide()).put(SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashViewModel_HiltModules.KeyModule.provide()).put(TagViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TagViewModel_HiltModules.KeyModule.provide()).build());
        }
    }

    /**
     * View-level component. It keeps references to its application, retained and activity parents
     * and declares no bindings of its own.
     */
    public static final class ViewCImpl extends ToocleChatApplication_HiltComponents.ViewC {
        private final ViewCImpl viewCImpl = this;
        private final ActivityCImpl activityCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final SingletonCImpl singletonCImpl;

        public ViewCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                View viewParam) {

            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Fragment-level component. It shares its activity's components and defers view-model creation
     * to the activity.
     */
    public static final class FragmentCImpl extends ToocleChatApplication_HiltComponents.FragmentC {
        private final FragmentCImpl fragmentCImpl = this;

        private final ActivityCImpl activityCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final SingletonCImpl singletonCImpl;

        public FragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                Fragment fragmentParam) {

            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegating to the activity means fragment view models use the activity's key set and
            // its retained component, so a fragment and its activity share one retained scope.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Each call gives a new builder carrying all four ancestor components.
            return new ViewWithFragmentCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragmentCImpl);
        }
    }

    /**
     * View-in-fragment component. It only keeps its four ancestors and declares no bindings of its
     * own.
     */
    public static final class ViewWithFragmentCImpl extends ToocleChatApplication_HiltComponents.ViewWithFragmentC {
        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private final ActivityCImpl activityCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final SingletonCImpl singletonCImpl;

        public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, View viewParam) {

            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Builds retained-activity components. A SavedStateHandleHolder is required; the application
     * component is fixed when the builder is created.
     */
    public static final class ActivityRetainedCBuilder implements ToocleChatApplication_HiltComponents.ActivityRetainedC.Builder {
        private SavedStateHandleHolder savedStateHandleHolder;

        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {

            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder setSavedStateHandleHolder) {
            // A null holder throws NullPointerException here. Calling the setter again replaces
            // the earlier value.
            this.savedStateHandleHolder = Preconditions.checkNotNull(setSavedStateHandleHolder);
            return this;
        }

        @Override
        public ToocleChatApplication_HiltComponents.ActivityRetainedC build() {
            // Throws IllegalStateException if the holder was never set, so build() cannot produce
            // a retained component without it.
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /**
     * Builds activity components under one fixed application and retained pair. The Activity must
     * be set before build().
     */
    public static final class ActivityCBuilder implements ToocleChatApplication_HiltComponents.ActivityC.Builder {
        private Activity activity;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // Rejects null at once with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ToocleChatApplication_HiltComponents.ActivityC build() {
            // Fails with IllegalStateException when activity(...) was skipped.
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Builds fragment components under a fixed activity. The Fragment is the only required input.
     */
    public static final class FragmentCBuilder implements ToocleChatApplication_HiltComponents.FragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public ToocleChatApplication_HiltComponents.FragmentC build() {
            // Fails with IllegalStateException when fragment(...) was never called. A null was
            // already rejected by the setter.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Builds view components for plain views hosted by an activity. The View is required.
     */
    public static final class ViewCBuilder implements ToocleChatApplication_HiltComponents.ViewC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ToocleChatApplication_HiltComponents.ViewC build() {
            // build() throws IllegalStateException if view(...) was not called first.
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Builds view-model components. Both a SavedStateHandle and a ViewModelLifecycle are required,
     * and build() checks them in that order.
     */
    public static final class ViewModelCBuilder implements ToocleChatApplication_HiltComponents.ViewModelC.Builder {
        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ToocleChatApplication_HiltComponents.ViewModelC build() {
            // The SavedStateHandle is checked first. If both setters were skipped, the error names
            // SavedStateHandle.
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Builds view components for views inside a fragment, carrying all four ancestor components.
     * The View is required.
     */
    public static final class ViewWithFragmentCBuilder implements ToocleChatApplication_HiltComponents.ViewWithFragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ToocleChatApplication_HiltComponents.ViewWithFragmentC build() {
            // build() throws IllegalStateException if view(...) was not called. A null View was
            // already rejected by the setter.
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Builds service components under the application component. The Service must be supplied
     * before build().
     */
    public static final class ServiceCBuilder implements ToocleChatApplication_HiltComponents.ServiceC.Builder {
        private final SingletonCImpl singletonCImpl;

        private Service service;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ToocleChatApplication_HiltComponents.ServiceC build() {
            // Fails with IllegalStateException if service(...) was never called, so no service
            // component is built without it.
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }
}

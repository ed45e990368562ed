/*
 * Lists, as class literals, every input Hilt needs to assemble the dependency-injection component
 * hierarchy rooted at ToocleChatApplication. rootDeps names the application root.
 * defineComponentDeps names the standard Android components (singleton, activity-retained,
 * ViewModel, activity, fragment, view, view-with-fragment, service) and their builders.
 * aggregatedDeps names the modules, injectors and entry points installed into those components.
 * Hilt's processor reads this one annotation to build the whole component tree, so a module,
 * injector or entry point absent from these lists contributes no bindings anywhere. The class
 * itself has no members; only the annotation's contents matter.
 */
package com.beldalia.tooclechat.app;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

/**
 * Several aggregated entries work in groups. Each ViewModel appears twice, as a BindsModule and a
 * KeyModule, and both are needed: one binds the ViewModel into the map the Hilt ViewModel factory
 * looks up, and the other supplies its key. A ViewModel missing either entry cannot be created
 * through that factory. Likewise, the two worker modules depend on WorkerFactoryModule being
 * present so WorkManager can build those workers with injection. DatabaseModule and NetworkModule
 * supply the app's own singleton-level bindings. MainActivity's injector is the only activity
 * listed.
 */
@ComponentTreeDeps(
    rootDeps = dagger.hilt.internal.aggregatedroot.codegen._com_beldalia_tooclechat_app_ToocleChatApplication.class,
    defineComponentDeps = {
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
        dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent.class
    },
    aggregatedDeps = {
        hilt_aggregated_deps._androidx_hilt_work_HiltWrapper_WorkerFactoryModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_MainActivity_GeneratedInjector.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_app_ToocleChatApplication_GeneratedInjector.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_database_DatabaseModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_module_NetworkModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_AddFriendViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_AddFriendViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_AiShopViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_AiShopViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_AppUpdateViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_AppUpdateViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_ChangePasswordViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_ChangePasswordViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_ChatDetailViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_ChatDetailViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_ChatViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_ChatViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_ContactViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_ContactViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_DiscoverViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_DiscoverViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_EditBusinessCardViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_EditBusinessCardViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_FriendCardViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_FriendCardViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_FriendViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_FriendViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_LanguageListViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_LanguageListViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_LoginViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_LoginViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_MessageViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_MessageViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_MineViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_MineViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_MyCardViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_MyCardViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_RegisterViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_RegisterViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_ResetPasswordViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_ResetPasswordViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_SplashViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_SplashViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_TagViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_viewmodel_TagViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_work_ChatHistoryLoadWorker_HiltModule.class,
        hilt_aggregated_deps._com_beldalia_tooclechat_work_SendMessageWorker_HiltModule.class,
        hilt_aggregated_deps._dagger_hilt_android_flags_FragmentGetContextFix_FragmentGetContextFixEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_flags_HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_ActivityEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_FragmentEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltViewModelFactory_ViewModelFactoriesEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_ActivityComponentManager_ActivityComponentBuilderEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_FragmentComponentManager_FragmentComponentBuilderEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivitySavedStateHandleModule.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_ViewComponentManager_ViewComponentBuilderEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_ViewComponentManager_ViewWithFragmentComponentBuilderEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_modules_ApplicationContextModule.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_modules_HiltWrapper_ActivityModule.class
    }
)
public final class ToocleChatApplication_ComponentTreeDeps {
}

/*
 * Hilt aggregation record: installs the module SplashViewModel_HiltModules.BindsModule
 * into ViewModelComponent. Only ToocleChatApplication_ComponentTreeDeps refers to this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.beldalia.tooclechat.viewmodel.SplashViewModel_HiltModules.BindsModule"
)
public class _com_beldalia_tooclechat_viewmodel_SplashViewModel_HiltModules_BindsModule {
}

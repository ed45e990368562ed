/*
 * Hilt aggregation record: installs the module LanguageListViewModel_HiltModules.BindsModule
 * into ViewModelComponent. Only ToocleChatApplication_ComponentTreeDeps refers to this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.beldalia.tooclechat.viewmodel.LanguageListViewModel_HiltModules.BindsModule"
)
public class _com_beldalia_tooclechat_viewmodel_LanguageListViewModel_HiltModules_BindsModule {
}

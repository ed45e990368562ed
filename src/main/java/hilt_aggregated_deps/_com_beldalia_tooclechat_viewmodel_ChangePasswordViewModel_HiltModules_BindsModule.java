/*
 * Hilt aggregation record: installs the module ChangePasswordViewModel_HiltModules.BindsModule
 * into ViewModelComponent. Only ToocleChatApplication_ComponentTreeDeps refers to this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.beldalia.tooclechat.viewmodel.ChangePasswordViewModel_HiltModules.BindsModule"
)
public class _com_beldalia_tooclechat_viewmodel_ChangePasswordViewModel_HiltModules_BindsModule {
}

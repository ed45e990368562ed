/*
 * Hilt aggregation record: installs the module TagViewModel_HiltModules.BindsModule
 * into ViewModelComponent. Only ToocleChatApplication_ComponentTreeDeps refers to this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.beldalia.tooclechat.viewmodel.TagViewModel_HiltModules.BindsModule"
)
public class _com_beldalia_tooclechat_viewmodel_TagViewModel_HiltModules_BindsModule {
}

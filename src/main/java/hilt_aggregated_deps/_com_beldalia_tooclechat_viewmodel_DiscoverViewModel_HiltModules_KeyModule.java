/*
 * Hilt aggregation record: installs the module DiscoverViewModel_HiltModules.KeyModule
 * into ActivityRetainedComponent. Only ToocleChatApplication_ComponentTreeDeps refers to this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.beldalia.tooclechat.viewmodel.DiscoverViewModel_HiltModules.KeyModule"
)
public class _com_beldalia_tooclechat_viewmodel_DiscoverViewModel_HiltModules_KeyModule {
}

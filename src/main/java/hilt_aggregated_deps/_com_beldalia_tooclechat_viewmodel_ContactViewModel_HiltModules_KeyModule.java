/*
 * Hilt aggregation record: installs the module ContactViewModel_HiltModules.KeyModule
 * into ActivityRetainedComponent. Only ToocleChatApplication_ComponentTreeDeps refers to this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.beldalia.tooclechat.viewmodel.ContactViewModel_HiltModules.KeyModule"
)
public class _com_beldalia_tooclechat_viewmodel_ContactViewModel_HiltModules_KeyModule {
}

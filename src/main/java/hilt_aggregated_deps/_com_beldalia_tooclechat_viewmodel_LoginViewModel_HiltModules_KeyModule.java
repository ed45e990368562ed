/*
 * Hilt aggregation record: installs the module LoginViewModel_HiltModules.KeyModule
 * into ActivityRetainedComponent. Only ToocleChatApplication_ComponentTreeDeps refers to this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.beldalia.tooclechat.viewmodel.LoginViewModel_HiltModules.KeyModule"
)
public class _com_beldalia_tooclechat_viewmodel_LoginViewModel_HiltModules_KeyModule {
}

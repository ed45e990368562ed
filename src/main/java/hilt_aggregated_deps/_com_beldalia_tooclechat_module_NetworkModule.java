/*
 * Hilt aggregation record: installs the module NetworkModule
 * into SingletonComponent. Only ToocleChatApplication_ComponentTreeDeps refers to this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.beldalia.tooclechat.module.NetworkModule"
)
public class _com_beldalia_tooclechat_module_NetworkModule {
}

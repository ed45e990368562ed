/*
 * Hilt aggregation record: installs the entry point ToocleChatApplication_GeneratedInjector
 * into SingletonComponent. Only ToocleChatApplication_ComponentTreeDeps refers to this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.beldalia.tooclechat.app.ToocleChatApplication_GeneratedInjector"
)
public class _com_beldalia_tooclechat_app_ToocleChatApplication_GeneratedInjector {
}

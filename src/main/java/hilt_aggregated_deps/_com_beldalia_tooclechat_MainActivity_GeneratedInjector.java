/*
 * Hilt aggregation record: installs the entry point MainActivity_GeneratedInjector
 * into ActivityComponent. Only ToocleChatApplication_ComponentTreeDeps refers to this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.beldalia.tooclechat.MainActivity_GeneratedInjector"
)
public class _com_beldalia_tooclechat_MainActivity_GeneratedInjector {
}

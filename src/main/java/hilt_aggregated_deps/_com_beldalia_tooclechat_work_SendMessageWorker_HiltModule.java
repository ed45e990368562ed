/*
 * Hilt aggregation record: installs the module SendMessageWorker_HiltModule (SendMessageWorker's assisted factory)
 * into SingletonComponent. Only ToocleChatApplication_ComponentTreeDeps refers to this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.beldalia.tooclechat.work.SendMessageWorker_HiltModule"
)
public class _com_beldalia_tooclechat_work_SendMessageWorker_HiltModule {
}

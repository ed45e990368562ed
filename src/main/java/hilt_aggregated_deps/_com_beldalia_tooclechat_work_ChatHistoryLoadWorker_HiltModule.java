/*
 * Hilt aggregation record: installs the module ChatHistoryLoadWorker_HiltModule (ChatHistoryLoadWorker's assisted factory)
 * into SingletonComponent. Only ToocleChatApplication_ComponentTreeDeps refers to this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.beldalia.tooclechat.work.ChatHistoryLoadWorker_HiltModule"
)
public class _com_beldalia_tooclechat_work_ChatHistoryLoadWorker_HiltModule {
}

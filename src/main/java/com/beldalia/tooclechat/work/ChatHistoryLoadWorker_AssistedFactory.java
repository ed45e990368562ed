/*
 * Assisted factory through which HiltWorkerFactory builds ChatHistoryLoadWorker: the Context and
 * WorkerParameters come from WorkManager, the ChatRepository from the singleton component.
 */
package com.beldalia.tooclechat.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ChatHistoryLoadWorker_AssistedFactory extends WorkerAssistedFactory<ChatHistoryLoadWorker> {
}

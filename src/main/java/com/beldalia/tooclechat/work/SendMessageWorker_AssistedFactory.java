/*
 * Assisted factory through which HiltWorkerFactory builds SendMessageWorker: the Context and
 * WorkerParameters come from WorkManager, the InstantMessageRepository from the singleton
 * component.
 */
package com.beldalia.tooclechat.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendMessageWorker_AssistedFactory extends WorkerAssistedFactory<SendMessageWorker> {
}

/*
 * A base ViewModel that delivers one-off BaseViewEvent values to the UI through a channel exposed
 * as a Flow.
 */
package com.beldalia.tooclechat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    /**
     * send suspends until a collector receives, so nothing is buffered. receiveAsFlow gives each
     * event to exactly one collector.
     */
    private val _viewEvent = Channel<BaseViewEvent>(capacity = Channel.RENDEZVOUS, onUndeliveredElement = { })
    val viewEvent: Flow<BaseViewEvent> = _viewEvent.receiveAsFlow()

    fun isUserLoggedIn(login: String, token: String): Boolean {
        return login.isNotEmpty() && token.isNotEmpty()
    }

    /**
     * Each event is sent from its own coroutine, so callers never block. An event waits while no
     * screen collects and is lost when viewModelScope is cancelled.
     */
    fun sendEvent(event: BaseViewEvent) {
        viewModelScope.launch {
            _viewEvent.send(event)
        }
    }
}

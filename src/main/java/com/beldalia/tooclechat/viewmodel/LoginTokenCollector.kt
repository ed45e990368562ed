/*
 * Copies each emitted pair into the view model, the first element as login and the second as
 * token, replacing both earlier values.
 */
package com.beldalia.tooclechat.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class LoginTokenCollector(
    private val viewModel: ChatViewModel
) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        val newLogin = value.first as String
        val newToken = value.second as String
        viewModel.login = newLogin
        viewModel.token = newToken
    }
}

/*
 * Binds onPrompt to one query, giving a click handler with no arguments that sends that query.
 */
package com.beldalia.tooclechat.ui

/** 欢迎区提示点击 — 以捕获的 query 调用 onPrompt。 */
private class PromptClick(
    private val onPrompt: (String) -> Unit,
    private val query: String,
) : () -> Unit {
    override fun invoke() = onPrompt(query)
}

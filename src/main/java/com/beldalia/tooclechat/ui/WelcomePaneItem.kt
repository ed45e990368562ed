/*
 * Turns each (key, label resource, prompt resource) triple into a PromptCard in a lazy list,
 * resolving both strings during composition.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.stringResource
import com.beldalia.tooclechat.ui.discover.PromptCard

/** 欢迎页的提示卡片列表；点击卡片时把提示文本交给 [onPrompt]。 */
internal fun LazyListScope.welcomePaneItems(items: List<Triple<String, Int, Int>>, onPrompt: (String) -> Unit) {
    items(items) { item ->
        val (key, labelRes, promptRes) = item
        // onPrompt receives the resolved prompt text, not its resource id.
        val prompt = stringResource(promptRes)
        val label = stringResource(labelRes)
        PromptCard(key, label, prompt) { onPrompt(prompt) }
    }
}

/*
 * Lists the three bottom-panel values: None, Sticker and Attach.
 */
package com.beldalia.tooclechat.ui

enum class ChatBottomPanel {
    None,
    Sticker,
    Attach,
}

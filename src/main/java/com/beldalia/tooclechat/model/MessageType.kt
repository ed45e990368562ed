/*
 * Message kinds; the mappings shown produce only TEXT, stored by ordinal.
 */
package com.beldalia.tooclechat.model

enum class MessageType {
    TIMELINE,
    TEXT,
    IMAGE,
    FILE,
    VIDEO,
    AUDIO,
    BLOCK,
    UNKNOWN
}

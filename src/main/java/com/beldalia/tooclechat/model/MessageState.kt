/*
 * Delivery states of a message, saved by ordinal, so order matters.
 */
package com.beldalia.tooclechat.model

enum class MessageState {
    SENDING, // Message is being sent
    SENT,    // Message has been successfully sent
    FAILED   // Message failed to send
}

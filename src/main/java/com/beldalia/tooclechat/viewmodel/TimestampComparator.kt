/*
 * Supplies the message ordering used when sorting InstantMessage lists.
 */
package com.beldalia.tooclechat.viewmodel

import com.beldalia.tooclechat.model.InstantMessage

/** Orders messages by timestamp, oldest first. */
class TimestampComparator : Comparator<InstantMessage> {
    /**
     * compareValues places a null timestamp before any non-null one.
     */
    override fun compare(o1: InstantMessage, o2: InstantMessage) =
        compareValues(o1.timestamp, o2.timestamp)
}

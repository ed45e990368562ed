/*
 * Sorts conversations so that rank 1 entries come first, then orders by newest last-message time,
 * computing each key's time once before sorting.
 */
package com.beldalia.tooclechat.utils

import com.beldalia.tooclechat.model.ChatMessage

/**
 * 会话列表排序规则：
 * 1. rank == 1 的会话排在最前；
 * 2. 同组内按最后消息时间（[ChatMessage.ctime] 以 [MessageTimeFormatter] 口径换算）降序。
 */
object ConversationOrdering {

    /** 会话主键：receiver 为空白时退回消息 id */
    fun rowKey(msg: ChatMessage): String = msg.receiver.ifBlank { msg.id }

    fun sort(list: List<ChatMessage>): List<ChatMessage> {
        if (list.size < 2) return list
        // 按会话主键预先计算时间戳，避免比较时重复换算。
        val epochByKey = HashMap<String, Long>(list.size)
        // Rows that share a rowKey share one map entry, so the last such row's time applies to all
        // of them.
        for (m in list) {
            epochByKey[rowKey(m)] = MessageTimeFormatter.epochMillis(m.ctime)
        }
        // sortedWith is stable, so ties keep their input order.
        return list.sortedWith(
            compareByDescending<ChatMessage> { it.rank == 1 }
                .thenByDescending { epochByKey[rowKey(it)] ?: Long.MIN_VALUE },
        )
    }
}

/*
 * Filters a contact list by a search term, keeping entries whose cardName or receiver contains it,
 * ignoring case.
 */
package com.beldalia.tooclechat.usecase

import com.beldalia.tooclechat.model.ChatMessage

/**
 * 联系人搜索 UseCase
 * 
 * 职责：根据搜索关键词过滤联系人列表
 * 
 * 业务规则：
 * - 不区分大小写
 * - 搜索范围：联系人名称(cardName)、联系人账号(receiver)
 */
class SearchContactsUseCase {
    /**
     * 搜索联系人
     * 
     * @param contacts 联系人列表
     * @param query 搜索关键词
     * @return 匹配的联系人列表
     */
    operator fun invoke(
        contacts: List<ChatMessage>,
        query: String
    ): List<ChatMessage> {
        // A blank term such as "" or "  " returns the input list unfiltered.
        if (query.isBlank()) {
            return contacts
        }
        
        // The term is lowercased once here, so "Ann" matches a cardName of "joanna".
        val lowerKeyword = query.lowercase()
        return contacts.filter { contact ->
            contact.cardName.lowercase().contains(lowerKeyword) ||
            contact.receiver.lowercase().contains(lowerKeyword)
        }
    }
}

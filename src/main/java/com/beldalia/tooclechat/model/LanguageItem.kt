/*
 * One selectable language as stored in the Room table languages: its code (the key), the name
 * shown, the target-language code and the Chinese and English names. The server sends each as a
 * list of five strings in this order.
 */
package com.beldalia.tooclechat.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "languages")
data class LanguageItem(
    @PrimaryKey val code: String,
    val name: String,
    val targetLanguage: String,
    val chineseName: String,
    val englishName: String,
)

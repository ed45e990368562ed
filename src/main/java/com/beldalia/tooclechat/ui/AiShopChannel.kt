package com.beldalia.tooclechat.ui

/** AI 小店的两种创建来源 */
internal enum class AiShopChannel { Url, Pdf }

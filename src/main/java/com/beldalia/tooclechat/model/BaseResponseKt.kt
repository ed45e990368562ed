package com.beldalia.tooclechat.model

// ==================== 基础响应 ====================

/**
 * API 通用响应包装
 *
 * 基础字段：
 * - code: 状态码，200=成功，401=Token错误
 * - exp: 状态说明
 * - msg: 消息提示
 * - token: Token
 * - error_msg: 错误信息
 * - data: 实际数据（泛型）
 */

/*
 * Accepts a password of 6 to 16 characters with at least two of three kinds: letters, digits and
 * underscore.
 */
package com.beldalia.tooclechat.utils

/**
 * 公共的密码规则校验函数
 * 规则：长度必须在6到16字符之间，且必须包含以下类型中的至少两种：
 * 1. 字母 (大小写均可)
 * 2. 数字 (0-9)
 * 3. 符号 (下划线 '_')
 */
fun isPasswordValid(password: String): Boolean {
    if (password.length !in 6..16) {
        return false
    }

    val hasLetter = password.any { it.isLetter() }
    val hasDigit = password.any { it.isDigit() }
    val hasSymbol = password.any { it == '_' }

    // For example, "abcdef" counts one kind and fails, while "abc12_" counts three and passes.
    val typeCount = listOf(hasLetter, hasDigit, hasSymbol).count { it }

    return typeCount >= 2
}

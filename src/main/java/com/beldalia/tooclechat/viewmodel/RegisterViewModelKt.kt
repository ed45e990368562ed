/*
 * Registration input checks: a regex email shape test and a password rule allowing 6 to 16
 * letters, digits or underscores.
 */
@file:JvmName("RegisterViewModelKt")

package com.beldalia.tooclechat.viewmodel

import java.util.regex.Pattern

fun String.isNotEmail(): Boolean {
    return !Pattern
        .compile("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$")
        .matcher(this)
        .matches()
}

fun String.isValidPassword(): Boolean {
    return this.length in 6..16 && Pattern.compile("[a-zA-Z0-9_]+").matcher(this)
        .matches()
}

/*
 * Pairs a display value such as "60+" with its label.
 */
package com.beldalia.tooclechat.ui

data class Stat(val value: String, val label: String)

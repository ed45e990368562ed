/*
 * One entry of the my_new reply (all unread messages of the login). No code reads its fields, so
 * it declares none and only lets the list decode.
 */
package com.beldalia.tooclechat.model

import kotlinx.serialization.Serializable

@Serializable
class UnreadItem

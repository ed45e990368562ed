/*
 * Packs a target, a flag and a kind code into one two-argument function value, so a single class
 * can serve as several callbacks. Kinds 0 to 2 expect a Composer and an Int and forward them, with
 * the target and flag, to composable helpers; any other kind expects a coroutine context and
 * element.
 */
package com.beldalia.tooclechat.ui

import androidx.compose.runtime.Composer
import com.beldalia.tooclechat.ui.chat.ChatBubble
import com.beldalia.tooclechat.widget.passwordVisibilityIcon
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.L

/** 按 [kind] 分派到对应的组合内容或协程上下文折叠。 */
class SelectingFunction2(
    @JvmField val target: Any?,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Fixes kind at 2, so an instance built this way always yields the password visibility icon.
     */
    constructor(target: String, flag: Boolean) : this(target, flag, 2)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            // Every branch casts its arguments unchecked, so arguments that don't match the kind
            // throw ClassCastException.
            0 -> {
                val composer = arg1 as Composer
                return chatItem(target as ChatBubble.Image, flag, composer, arg2 as Int)
            }
            1 -> {
                val composer = arg1 as Composer
                return chatItemFile(target as ChatBubble.File, flag, composer, arg2 as Int)
            }
            2 -> {
                val composer = arg1 as Composer
                return passwordVisibilityIcon(flag, target as String, composer, arg2 as Int)
            }
            else -> {
                val context = arg1 as CoroutineContext
                val element = arg2 as CoroutineContext.Element
                return kotlinx.coroutines.a(target as L, flag, context, element)
            }
        }
    }
}

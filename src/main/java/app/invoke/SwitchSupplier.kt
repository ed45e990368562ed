/*
 * Wraps an Int argument and a source object into a no-argument function whose kind picks one of
 * four calls. Any kind other than 0 to 2 reaches setSelectedTab.
 */
package app.invoke

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt
import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import com.beldalia.tooclechat.ui.FileSourceScreenKt

import kotlin.jvm.internal.J_2

import functions.NullaryLambda

class SwitchSupplier(val arg: Int, val source: Any, val kind: Int) : NullaryLambda {
    /**
     * Only swaps the order of the first two parameters.
     */
    constructor(source: Any, arg: Int, kind: Int) : this(arg, source, kind)

    override fun invoke(): Any? = when (kind) {
        0 -> LoremIpsum.a(source as J_2, arg)
        1 -> SelectionAdjustmentKt.a(source as SelectableInfo, arg)
        2 -> CarouselStateKt.b(arg, source as NullaryLambda)
        else -> FileSourceScreenKt.setSelectedTab(arg, source as MutableIntState)
    }
}

/*
 * Routes one untyped argument to one of thirty behaviours, chosen by an integer fixed at
 * construction, so a single class can serve wherever a c_2 function is expected. invoke casts the
 * argument to the type the chosen branch needs. A selector paired with the wrong argument type
 * therefore fails with a ClassCastException. Most branches forward to navigation, QR decoding,
 * serialization, coroutine or zip helpers, and a few compute their result inline.
 */
package com.beldalia.tooclechat.utils

import Z3.h_2
import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.beldalia.tooclechat.model.AiShopLanguageSerializer
import com.beldalia.tooclechat.model.CountryItem
import com.beldalia.tooclechat.model.configureTagJson
import com.beldalia.tooclechat.widget.formFieldRowPreviewLabelAdapter
import com.beldalia.tooclechat.widget.ignoreLabelChange
import com.beldalia.tooclechat.widget.NoOpItemSelect
import com.beldalia.tooclechat.widget.popUpToSaveState
import d2.i
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import l1.o_2
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.ZipFilesKt
import r1.n_2
import x6.c_2

/** Single-argument function whose body is picked by [selector]. */
class UtilityDispatcher(val selector: Int) : c_2 {
    /**
     * Selectors 0 to 28 map to fixed branches. Any other value, including a negative one, falls to
     * the else branch and is treated as a JsonBuilder configuration.
     */
    override fun invoke(arg: Any?): Any? = when (selector) {
        0 -> PushUtils.onRetryRegisterFailed(arg as String)
        1 -> QrImageDecoder.globalBinarizer(arg as h_2)
        2 -> QrImageDecoder.hybridBinarizer(arg as h_2)
        3 -> RouteUtils.popUpToInclusiveNoSave(arg as PopUpToBuilder)
        4 -> RouteUtils.popUpToSaveState(arg as PopUpToBuilder)
        5 -> RouteUtils.clearAnimation(arg as AnimBuilder)
        6 -> RouteUtils.asCharSequence(arg as String)
        7 -> RouteUtils.tabNavOptions(arg as NavOptionsBuilder)
        8 -> RouteUtils.popUpToSaveStateExclusive(arg as PopUpToBuilder)
        9 -> RouteUtils.clearAnimationForTab(arg as AnimBuilder)
        10 -> popUpToSaveState(arg as PopUpToBuilder)
        11 -> NoOpItemSelect(arg as CountryItem)
        12 -> formFieldRowPreviewLabelAdapter(arg as String)
        13 -> ignoreLabelChange(arg as String)
        14 -> run {
            // Selector 14 reads the current LocalContext through the accessor scope, then walks
            // down to the Activity that hosts it.
            var context = with(arg as CompositionLocalAccessorScope) {
                LocalContext.currentValue
            }

            // Unwrap context wrappers until the hosting Activity is found
            while (context is ContextWrapper) {
                // Activity is itself a ContextWrapper, so this check must run before unwrapping,
                // or the Activity would be stepped past.
                if (context is Activity) {
                    return@run context
                }

                // baseContext descends one wrapper level, and the loop stops once a context that
                // is not a ContextWrapper is reached.
                context = context.baseContext
            }

            // Null is returned when the chain ends without any Activity, for example when the
            // composition's context wraps only the application.
            null
        }
        // Only the cast runs, and the same argument is returned, so this selector acts as an
        // identity function.
        15 -> arg as i
        16 -> {
            // Only the cast runs and the branch yields Unit, so the placement block does nothing
            // beyond rejecting an argument of the wrong type.
            val scope = arg as Placeable.PlacementScope
            Unit
        }
        17 -> CoroutineDispatcher.Key.a(arg as CoroutineContext.Element)
        18 -> ExecutorCoroutineDispatcher.Key.a(arg as CoroutineContext.Element)
        19 -> DebugProbesImpl.b(arg as DebugProbesImpl.CoroutineOwner)
        20 -> SerialDescriptorsKt.a(arg as ClassSerialDescriptorBuilder)
        21 -> SerialDescriptorsKt.b(arg as ClassSerialDescriptorBuilder)
        22 -> JsonElementSerializer.a(arg as ClassSerialDescriptorBuilder)
        23 -> JsonObject.a(arg as Map.Entry<*, *>)
        24 -> {
            val result = arg as TextLayoutResult
            o_2.a
            // The branch returns Unit whatever the text layout result contains.
            Unit
        }
        25 -> ResourceFileSystem.x(arg as ZipEntry)
        26 -> ZipFilesKt.a(arg as ZipEntry)
        27 -> {
            val scope = arg as n_2
            // The argument itself is returned after the cast.
            scope
        }
        28 -> AiShopLanguageSerializer.buildDescriptor(arg as ClassSerialDescriptorBuilder)
        else -> configureTagJson(arg as JsonBuilder)
    }
}

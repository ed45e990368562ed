/*
 * Adapts many unrelated no-argument callbacks to a single NullaryLambda. Each instance captures a
 * receiver, an argument and an integer kind, and invoke switches on the kind, casts both captured
 * values to what that branch expects, and calls the matching helper. The kind is fixed at
 * construction, so a mismatch with the captured types surfaces only as a cast failure when the
 * lambda runs. Branches that produce nothing return UnitValue.INSTANCE so every call yields a
 * value. Kind 19 is the one branch with its own logic: it decodes an image source fully inside the
 * lambda.
 */
package app.adapters

import android.graphics.ImageDecoder
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.work.impl.utils.StatusRunnable
import com.beldalia.tooclechat.ui.discover.DiscoverMessageBlockKt
import com.beldalia.tooclechat.widget.CountryListViewKt
import com.beldalia.tooclechat.widget.TopMenuItem
import com.beldalia.tooclechat.widget.TopMenuKt
import core.UnitValue
import core.ValuePair
import decoding.DrawableDecoder
import dispatch.EventDispatcher
import events.Event
import events.EventHost
import imagesources.ImageSources
import imaging.HeaderDecodedListener
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.UUID
import kotlin.jvm.internal.H_2
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt
import lambdas.NullaryLambda
import lambdas.UnaryLambda
import loaders.LoaderUtils
import requests.PendingRequest
import tracking.ChangeSet

/**
 * No-argument function whose body is chosen by [kind]; [receiver] and [argument] are the captured values.
 */
class InvokeLambda : NullaryLambda {
    val receiver: Any?
    val argument: Any?
    val kind: Int

    /**
     * Most kinds use this constructor; which value goes in receiver and which in argument must
     * match the casts in the chosen branch.
     */
    constructor(receiver: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Stores the name as argument and the serializer as receiver, the reverse of the parameter
     * order; this is the layout that serializer kinds 20 to 22 read.
     */
    constructor(name: String?, serializer: KSerializer<*>?, kind: Int) {
        this.kind = kind
        this.argument = name
        this.receiver = serializer
    }

    override fun invoke(): Any? {
        return when (kind) {
            // Searches the captured pattern from index 0 of the captured string and returns
            // whatever find produces.
            0 -> (receiver as TextPattern).find(0, argument as String)

            1 -> AnimateAsStateKt.a(receiver as Channel<*>, argument)

            2 -> LazyStaggeredGridItemProviderKt.a(receiver as State<*>, argument as LazyStaggeredGridState)

            3 -> TextFieldSelectionState.f(receiver as TextFieldSelectionState, argument as Handle)

            4 -> SelectionManager_androidKt.f(receiver as SelectionManager, argument as MutableState<*>)

            5 -> TextFieldSelectionManager_androidKt.k(receiver as TextFieldSelectionManager, argument as MutableState<*>)

            6 -> {
                val composer = receiver as ComposerImpl
                val children = argument as MovableContentStateReference
                ComposerImpl.f(composer, children)
            }

            7 -> {
                val queue = receiver as NextFrameEndCallbackQueue
                val value = argument as NullaryLambda
                NextFrameEndCallbackQueue.a(queue, value)
            }

            8 -> {
                val composition = argument as ControlledComposition
                // In this branch the receiver, not the argument, is the ChangeSet, and the
                // composition is passed second.
                Recomposer.e(receiver as ChangeSet, composition)
            }

            9 -> {
                val holder = receiver as RetainedValueHolder
                val value = argument as RetainedValuesStore
                RetainKt.a(holder, value)
            }

            10 -> CompositionErrorContextImpl.a(receiver as CompositionErrorContextImpl, argument)

            11 -> {
                val value = receiver as NavController.NavControllerNavigatorState
                val it: NavBackStackEntry = argument as NavBackStackEntry
                NavController.NavControllerNavigatorState.a(value, it)
            }

            12 -> DialogHostKt.d(receiver as DialogNavigator, argument as NavBackStackEntry)

            13 -> CancelWorkRunnable.c(receiver as WorkManagerImpl, argument as UUID)

            14 -> StatusRunnable.e(receiver as UnaryLambda, argument as WorkDatabase)

            15 -> {
                val request = receiver as PendingRequest
                val target = argument as j_2
                // Bundles the request and target into one ValuePair, since LoaderUtils.fromPair
                // takes them as a single value.
                LoaderUtils.fromPair(ValuePair(request, target))
            }

            // Passes the captured string first and the captured function second, the reverse of
            // the stored receiver-then-argument order; kinds 20 and 22 do the same.
            16 -> DiscoverMessageBlockKt.rotateSupplier(argument as String, receiver as UnaryLambda)

            17 -> {
                val onDismiss = argument as NullaryLambda
                CountryListViewKt.LaunchDismiss(receiver as CoroutineScope, onDismiss)
            }

            18 -> TopMenuKt.onPanelItemClick(receiver as NullaryLambda, argument as TopMenuItem)

            19 -> {
                // Decodes a Drawable, buffering the whole source first when no direct decoder source exists.
                val listenerTarget = argument as H_2
                val decoder = receiver as DrawableDecoder
                // The handle is opened once, and use closes it after decoding, whichever source
                // path is taken.
                val handle = LoaderUtils.openSource(decoder.data, decoder.extras)
                handle.use {
                    val source = ImageSources.toDecoderSource(handle, decoder.options, true)
                        ?: ImageDecoder.createSource(
                            handle.source().use { bufferedSource ->
                                bufferedSource.request(Long.MAX_VALUE)
                                // request(Long.MAX_VALUE) pulls the whole source into the buffer,
                                // so buffer.size is the total length; for a 1,024-byte source, the
                                // direct ByteBuffer gets a capacity of 1,024.
                                val buffer = ByteBuffer.allocateDirect(bufferedSource.buffer.size.toInt())
                                while (!bufferedSource.buffer.exhausted()) {
                                    // Each read moves bytes out of the okio buffer into the
                                    // ByteBuffer until the okio buffer is empty.
                                    bufferedSource.buffer.read(buffer)
                                }
                                (buffer as Buffer).flip()
                                // The flip just above sets the limit to the bytes written and the
                                // position to 0, so ImageDecoder reads from the start; the inner
                                // use closes the buffered source before the buffer is returned.
                                buffer
                            }
                        )
                    // The decoded Drawable is the branch's result; the listener is built from the
                    // decoder, the captured target and the value 1.
                    ImageDecoder.decodeDrawable(source, HeaderDecodedListener(decoder, listenerTarget, 1))
                }
            }

            20 -> SealedClassSerializer.c(argument as String, receiver as SealedClassSerializer<*>)

            21 -> EnumSerializer.a(receiver as EnumSerializer<*>, argument as String)

            22 -> {
                val buf = argument as String
                ObjectSerializer.b(buf, receiver as ObjectSerializer<*>)
            }

            23 -> JsonNamesMapKt.a(receiver as SerialDescriptor, argument as Json)

            24 -> JsonNamesMapKt.b(receiver as SerialDescriptor, argument as JsonNamingStrategy)

            // Kind 25 and every unlisted kind run the same dispatch: the receiver's dispatcher
            // gets the captured event, and the call returns Unit.
            25 -> {
                ((receiver as EventHost).dispatcher as EventDispatcher).dispatch(argument as Event)
                UnitValue.INSTANCE
            }

            else -> {
                ((receiver as EventHost).dispatcher as EventDispatcher).dispatch(argument as Event)
                UnitValue.INSTANCE
            }
        }
    }
}

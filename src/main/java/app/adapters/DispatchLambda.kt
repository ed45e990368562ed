/*
 * Adapts many unrelated one-argument callbacks to a single UnaryLambda type. Each instance holds
 * one captured value and an integer kind, and invoke switches on that kind to cast both the
 * captured value and the argument to the types that branch expects before calling the matching
 * helper. Creators pick the kind when they construct the object, so a wrong pairing of kind,
 * captured value and argument only shows up as a cast failure at call time. Branches whose helper
 * returns nothing hand back UnitValue.INSTANCE so every call still yields a value. Kind 13 nests a
 * second DispatchLambda as its target, and kind 0 serves MatchGroupCollection's iterator.
 */
package app.adapters

import android.graphics.Bitmap
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.contextmenu.ContextMenuGesturesKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import androidx.lifecycle.H_2
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.room.I_2
import androidx.room.T_2
import androidx.room.e0_2
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.PreferenceUtils
import androidx.work.impl.utils.StatusRunnable
import collections.BaseCollection
import collections.BaseMap
import com.beldalia.tooclechat.MainActivity
import core.UnitValue
import database.SqlDatabase
import disposal.DisposableTarget
import effects.DisposeResult
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.L
import kotlinx.coroutines.future.FutureKt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector
import lambdas.UnaryLambda
import okio.ForwardingFileSystem
import okio.Path
import statement.SqlStatement
import transfer.TransferTask

/**
 * Single-argument function whose body is chosen by [kind]; [target] is the captured value.
 */
class DispatchLambda : UnaryLambda {
    /**
     * Captured value that each branch casts to its own expected type; it is set once in a
     * constructor and never reassigned.
     */
    val target: Any?
    val kind: Int

    // The second argument only selects this constructor.
    constructor(target: H_2?, marker: androidx.navigation.internal.a_2?) {
        // Fixed to 9 so this constructor always produces the branch that converts the argument and
        // calls setValue on the captured target.
        kind = 9
        this.target = target
    }

    /**
     * General constructor; kind should be one of the values invoke handles, because any unlisted
     * value falls through to the drag-and-drop branch at the end.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Branches are matched by value, so kinds 1 and 8 appearing after 27 changes nothing. A null p
     * gets past the casts only where the branch casts to a nullable type, as in kinds 9 and 20, or
     * where p is not cast at all, as in kinds 7 and 25.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 maps a group number to the group at that number, which lets
                // MatchGroupCollection.iterator turn the indices 0 until size into MatchGroup
                // values.
                val index = p as Int
                (target as MatchGroupCollection).get(index)
            }

            2 -> ContextMenuGesturesKt.a(target as ContextMenuState, p as Offset)

            3 -> {
                val index = p as Int
                LazyStaggeredGridIntervalContent.f(target as StaggeredGridItemSpan, index)
            }

            4 -> {
                val f = p as Float
                LazyStaggeredGridState.c(target as LazyStaggeredGridState, f)
            }

            5 -> BasicTextContextMenuProviderKt.c(target as BasicTextContextMenuProvider, p as DisposableEffectScope)

            6 -> BasicTextContextMenuProviderKt.b(target as MutableState<*>, p as LayoutCoordinates)

            7 -> SnapshotStateObserver.c(target as SnapshotStateObserver, p)

            9 -> {
                // The argument is cast as a nullable Long and converted through PreferenceUtils.a
                // before it is stored, so a null argument does not fail here.
                val value = PreferenceUtils.a(p as Long?)
                (target as H_2).setValue(value)
                UnitValue.INSTANCE
            }

            10 -> NavGraphNavigator.c(target as L, p as String)

            11 -> {
                // Assigns the argument to the captured object's h field, replacing any earlier
                // value, and returns Unit.
                val db = p as SqlDatabase
                (target as I_2).h = db
                UnitValue.INSTANCE
            }

            12 -> {
                // The branch's result is whatever createOpenHelper builds from the configuration.
                val config = p as androidx.room.b_2
                (target as T_2).createOpenHelper(config)
            }

            // Wraps the statement and hands it to the captured function.
            13 -> {
                val supportStmt = p as SqlStatement
                val roomStmt = androidx.room.a_2(supportStmt)
                // The inner DispatchLambda receives the wrapper, not the original statement, so
                // its own kind must accept that wrapper type.
                val self = target as DispatchLambda
                self.invoke(roomStmt)
                UnitValue.INSTANCE
            }

            14 -> {
                val stmt = p as SqlStatement
                val bindings = target as e0_2
                // Positions run from 1 to g inclusive, matching the 1-based parameter positions of
                // the statement; when g is below 1, nothing is bound and the branch just returns
                // Unit.
                val gn = bindings.g
                if (1 <= gn) {
                    var i = 1
                    while (true) {
                        // Binds each stored argument according to its type code.
                        when (bindings.f[i]) {
                            // A type code outside 1 to 5 matches no branch, so that position is
                            // left unbound and the loop moves on.
                            1 -> stmt.bindNull(i)
                            2 -> stmt.bindLong(i, bindings.b[i])
                            3 -> stmt.bindDouble(i, bindings.c[i])
                            4 -> {
                                val str = bindings.d[i]
                                // A text code with no stored string stops binding with
                                // IllegalArgumentException, and the positions before it stay
                                // bound.
                                if (str == null) throw IllegalArgumentException("Required value was null.")
                                stmt.bindText(i, str)
                            }

                            5 -> {
                                val bytes = bindings.e[i]
                                // Blob positions get the same null check as text positions.
                                if (bytes == null) throw IllegalArgumentException("Required value was null.")
                                stmt.bindBlob(i, bytes)
                            }
                        }
                        // Testing for the last position before incrementing ends the loop right
                        // after position g; for example, g = 2 with codes 2 and 4 binds a long at
                        // position 1 and text at position 2, then stops.
                        if (i == gn) break
                        i++
                    }
                }
                UnitValue.INSTANCE
            }

            // Kinds 15 to 17 all run a StatusRunnable query against the WorkDatabase passed in;
            // they differ only in whether the captured selector is a UUID, a WorkQuery or a List.
            15 -> StatusRunnable.f(target as UUID, p as WorkDatabase)

            16 -> {
                val spec = target as WorkQuery
                StatusRunnable.c(spec, p as WorkDatabase)
            }

            17 -> StatusRunnable.d(target as List<*>, p as WorkDatabase)

            18 -> {
                val navController = target as NavHostController
                // Forwards the bitmap and the captured controller to
                // MainActivity.navigateWithBitmap.
                MainActivity.navigateWithBitmap(navController, p as Bitmap)
            }

            19 -> {
                // Sets failed to true on the captured task and returns Unit, whatever the
                // exception holds.
                val error = p as IOException
                (target as TransferTask).failed = true
                UnitValue.INSTANCE
            }

            20 -> {
                val future = target as CompletableFuture<*>
                // The throwable is cast as nullable, so a null argument reaches FutureKt.a instead
                // of failing the cast.
                FutureKt.a(future, p as Throwable?)
            }

            21 -> ObjectSerializer.a(target as ObjectSerializer<*>, p as ClassSerialDescriptorBuilder)

            22 -> {
                val index = p as Int
                PluginGeneratedSerialDescriptorKt.a(target as SerialDescriptor, index)
            }

            23 -> TripleSerializer.a(target as TripleSerializer<*, *, *>, p as ClassSerialDescriptorBuilder)

            24 -> SerializersModuleCollector.a(target as KSerializer<*>, p as List<*>)

            25 -> {
                val collection = target as BaseCollection<*>
                // An element that is the collection itself is printed as the marker text instead
                // of the collection's own string.
                if (p === collection) "(this Collection)" else "$p"
            }

            26 -> {
                val entry = p as Map.Entry<*, *>
                val map = target as BaseMap<*, *>
                val sb = StringBuilder()
                val key = entry.key
                // Key and value are each checked by identity against the map; for example, an
                // entry with key 1 whose value is the map itself prints as 1=(this Map).
                if (key === map) sb.append("(this Map)") else sb.append("$key")
                sb.append('=')
                val value = entry.value
                if (value === map) sb.append("(this Map)") else sb.append("$value")
                sb.toString()
            }

            27 -> {
                val fs = target as ForwardingFileSystem
                ForwardingFileSystem.r(fs, p as Path)
            }

            // Ignores the argument and wraps the captured target in a new DisposeResult with 0 as
            // its second value.
            1 -> DisposeResult(target as DisposableTarget, 0)

            8 -> PlatformFontVariationSettings_androidKt.a(target as Density, p as FontVariation.Setting)

            else -> ReceiveContentNode.a(target as ReceiveContentNode, p as DragAndDropEvent)
        }
    }
}

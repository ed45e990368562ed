/*
 * Runs one action chosen by kind on a payload that is fixed at construction, so each instance
 * always does the same thing. Each branch first casts payload to the type it expects, and a
 * mismatched pair fails there with ClassCastException. Most branches hand off to a static helper
 * or listener. The inline ones settle a side sheet, recreate an activity, step a lifecycle
 * registry, launch a live-data block, run a pending task once, attach or detach views, and load
 * emoji font metadata. Any kind outside 0 to 24 reaches the font-loading branch.
 */
package app.dispatch2

import android.app.Activity
import android.os.Build
import android.os.Trace
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.SilentAudioStream
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.Actual_androidKt
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.core.app.d_2
import androidx.core.app.e_2
import androidx.lifecycle.N
import androidx.lifecycle.o_2
import androidx.room.Z_2
import androidx.room.f0_2
import androidx.work.ListenableFutureKt

import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import com.beldalia.tooclechat.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import actions.PostedAction
import callbacks.AttachTask
import callbacks.SwitchCallback
import components.ComponentHost
import components.PendingRunner
import core.Empty
import emoji.FontMetadataLoader
import files.BufferMapper
import fonts.TypefaceFactory
import functions.NullaryLambda
import functions.Receiver
import futures.FutureCompleter
import metadata.EmojiMetadata
import overlay.Overlay
import overlay.OverlayHost
import queue.TaskQueue
import results.Outcome
import sheets.SettleTracker
import tracing.TraceLabels
import util.ListUtils
import views.DetachableView

class SwitchRunnable(val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val p = payload as WorkItem
                // The item is not run here: it is wrapped and enqueued on the item's own queue.
                val callback = SwitchCallback(p, 5)
                (p.queue as TaskQueue).enqueue(callback)
            }
            1 -> {
                val p1 = payload as SettleTracker
                // Clears posted before anything else. If the drag helper is still settling,
                // settleTo is called again with the same target state.
                p1.posted = false
                val ssb = p1.behavior as SideSheetBehavior<*>
                val viewDragHelper = ssb.i
                if (viewDragHelper != null && viewDragHelper.settle()) {
                    p1.settleTo(p1.targetState)
                } else if (ssb.h == 2) {
                    ssb.x(p1.targetState)
                }
            }
            2 -> (payload as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            3 -> (payload as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable()
            4 -> DeferrableSurfaces.d(payload as FutureCompleter)
            5 -> ProcessCameraProvider.d(payload as ProcessCameraProvider)
            6 -> SilentAudioStream.a(payload as AudioStream.AudioStreamCallback)
            7 -> RippleHostView.a(payload as RippleHostView)
            8 -> Actual_androidKt.a(payload as NullaryLambda)
            9 -> AndroidContentCaptureManager.a(payload as AndroidContentCaptureManager)
            10 -> TextInputServiceAndroid.a(payload as TextInputServiceAndroid)
            11 -> {
                val activity = payload as Activity
                if (!activity.isFinishing) {
                    val i = Build.VERSION.SDK_INT
                    // From API 28 recreate is used directly. The reflective path below is tried
                    // only on older versions.
                    if (i >= 28) {
                        activity.recreate()
                    } else {
                        // Below API 28, try relaunching through reflection; recreate() is the fallback
                        val twoTwoSix = i == 26 || i == 27
                        val relaunchMethod = e_2.f
                        var relaunched = false
                        // On every version below 28, e or d must be non-null. If this check fails,
                        // relaunched stays false and recreate runs below.
                        if ((!twoTwoSix || relaunchMethod != null) && (e_2.e != null || e_2.d != null)) {
                            try {
                                val target = e_2.c.get(activity)
                                // receiver is read only once target is found. Both must be
                                // non-null, or the branch falls back to recreate.
                                val receiver = if (target != null) e_2.b.get(activity) else null
                                if (target != null && receiver != null) {
                                    val application = activity.application
                                    val callbacks = d_2(activity)
                                    // The callbacks are registered before the relaunch. The
                                    // finally block below posts a second action with the
                                    // application and callbacks even if the relaunch throws.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    e_2.g.post(PostedAction(24, callbacks, false, target))
                                    try {
                                        if (twoTwoSix) {
                                            // Any throwable from this call is caught, leaving
                                            // relaunched false, so recreate runs as the fallback.
                                            relaunchMethod!!.invoke(receiver, target, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        e_2.g.post(PostedAction(25, application, false, callbacks))
                                    }
                                    // Set only after the relaunch call returns without throwing.
                                    relaunched = true
                                }
                            } catch (ignored: Throwable) {
                                // handled by the recreate() fallback below
                            }
                        }
                        if (!relaunched) {
                            activity.recreate()
                        }
                    }
                }
            }
            12 -> {
                val fallThrough = payload as N
                val p2 = fallThrough.b
                val registry = fallThrough.f
                // Pause is dispatched before stop. With a = 0 and b = 0, both ON_PAUSE and ON_STOP
                // fire in one run. With a = 1 and b = 0, only ON_PAUSE fires.
                if (p2 == 0) {
                    fallThrough.c = true
                    registry.e(o_2.ON_PAUSE)
                }
                if (fallThrough.a == 0 && fallThrough.c) {
                    registry.e(o_2.ON_STOP)
                    fallThrough.d = true
                }
            }
            13 -> {
                val liveData = payload as Z_2<Any>
                val hasObservers = liveData.hasActiveObservers()
                // compareAndSet flips e from false to true, so the block is launched at most once
                // per instance.
                if (liveData.e.compareAndSet(false, true) && hasObservers) {
                    val coroutineScope = liveData.a.getCoroutineScope()
                    @Suppress("UNCHECKED_CAST")
                    val block = f0_2(liveData, null) as suspend CoroutineScope.() -> Unit
                    // Launched in a's coroutine scope with h as the added context.
                    coroutineScope.launch(liveData.h, block = block)
                }
            }
            14 -> ListenableFutureKt.e(payload as Job)
            15 -> {
                val runner = payload as PendingRunner
                val pending = runner.pending
                if (pending != null) {
                    pending.run()
                    // Cleared only after run returns, so a task that throws stays pending.
                    runner.pending = null
                }
            }
            16 -> ComponentHost.dispatch(payload as ComponentHost)
            17 -> {
                val task = payload as AttachTask
                // With a null host, nothing happens.
                val host = task.host as OverlayHost?
                if (host != null) {
                    host.attach(task.overlay as Overlay?, task.container as FrameLayout?, true)
                }
            }
            18 -> (payload as com.google.android.material.textfield.d_2).t(true)
            19 -> {
                val i = payload as com.google.android.material.textfield.i
                val showingDropDown = i.h.isPopupShowing
                // t receives the popup state, and m records that same value.
                i.t(showingDropDown)
                i.m = showingDropDown
            }
            20 -> (payload as com.google.android.material.timepicker.e_2).j()
            21 -> FirebaseInstallations.d(payload as FirebaseInstallations)
            22 -> MainActivity.dumpWindowCompatProbe(payload as MainActivity)
            23 -> {
                val holder = payload as DetachableView
                // The view is removed only when its parent is a ViewGroup. A detached view is left
                // as it is.
                val parent = holder.view.parent
                if (parent is ViewGroup) {
                    parent.removeView(holder.view)
                }
            }
            24 -> {
                // The receiver always gets a success Outcome wrapping Empty.INSTANCE.
                val result = Outcome(Empty.INSTANCE)
                @Suppress("UNCHECKED_CAST")
                val consumer = payload as Receiver<Any?>
                consumer.accept(result)
            }
            else -> {
                val loader = payload as FontMetadataLoader
                // Loading is skipped when no callback is set.
                synchronized(loader.lock) { if (loader.callback == null) return }
                try {
                    val font = loader.fetchFont()
                    val status = font.resultCode
                    if (status == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any non-zero status throws. The catch below reports it through onFailed and
                    // then cleans up.
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($status)")
                    }
                    // Build the typeface, then the emoji metadata from the mapped font file
                    val repo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fontEntries = arrayOf(font)
                        Trace.beginSection(TraceLabels.label("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.create(loader.context, fontEntries, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val byteBuffer = BufferMapper.map(loader.context, font.uri)
                        // A missing buffer or typeface becomes an exception and is reported as a
                        // failure.
                        if (byteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, ListUtils.read(byteBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, because it may have changed while
                    // the font was loading. cleanUp runs after either outcome.
                    synchronized(loader.lock) { loader.callback?.onLoaded(repo) }
                    loader.cleanUp()
                } catch (th: Throwable) {
                    synchronized(loader.lock) { loader.callback?.onFailed(th) }
                    loader.cleanUp()
                }
            }
        }
    }
}

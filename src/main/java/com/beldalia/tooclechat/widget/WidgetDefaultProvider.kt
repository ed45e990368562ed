/*
 * Acts as a zero-argument function that builds or looks up a default value on every invoke, with
 * the value chosen by the integer kind given at construction. Each call runs its branch again, so
 * kinds 10 and 15 give a fresh value each time. Kind 18 always throws, and any kind outside 0 to
 * 28 falls through to the else branch.
 */
package com.beldalia.tooclechat.widget

import android.os.StatFs
import androidx.compose.animation.core.spring
import g2.k_2
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.json.JsonElementSerializer
import okio.FileSystem
import okio.Path

/**
 * Zero-argument factory whose produced value is selected by [kind].
 */
public class WidgetDefaultProvider(val kind: Int) : () -> Any? {

  public override fun invoke(): Any? =
    when (kind) {
      0 -> appUpdateDialogLambda0()
      1 -> appUpdateDialogPreviewLambda1()
      2 -> appCheckFailedDialogLambda0()
      3 -> appLatestVersionDialogLambda0()
      4 -> loginPreviewAction()
      5 -> logoutPreviewAction()
      6 -> noOpTokenErrorCallback()
      7 -> noOpPreviewDismissCallback()
      8 -> noOpTokenPreviewCallback()
      9 -> NoOpAction()
      // A new random UUID string on every call; it is never cached.
      10 -> UUID.randomUUID().toString()
      11 -> {
        d.g_2.a
        null
      }
      12 -> {
        d.h_2.a
        null
      }
      13 -> {
        d2.x.a
        d2.c_2.a
      }
      14 -> d2.p_2.a
      // nextInt(2147418112) returns 0..2147418111, and adding 65536 moves the range to
      // 65536..2147483647, so the largest result is exactly Int.MAX_VALUE and cannot overflow.
      15 -> B6.e_2.a.d().nextInt(2147418112) + 65536
      16 -> c6.f_2()
      17 -> {
        val system = FileSystem.SYSTEM
        val context = EmptyCoroutineContext
        val directory: Path? = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")
        checkNotNull(directory) { "directory == null" }
        // Fallback size when the file system cannot be queried
        var maxSize = 10485760L
        try {
          val file = directory.toFile()
          file.mkdir()
          val stats = StatFs(file.absolutePath)
          // The size is 2% of the volume's total bytes, clamped to 10485760..262144000. For
          // example, a 64 GB volume gives 1.28e9, which is clamped to 262144000. Any exception,
          // including one from StatFs on a directory that could not be made, keeps the 10485760
          // default.
          maxSize = (0.02 * (stats.blockSizeLong * stats.blockCountLong)).toLong()
            .coerceIn(10485760L, 262144000L)
        } catch (e: Exception) {
        }
        k_2(maxSize, context, system, directory)
      }
      18 -> throw IllegalStateException("No HapticExecutor provided. Wrap your composable with JindongProvider.")
      19 -> DebugProbesImpl.a()
      20 -> JsonElementSerializer.b()
      21 -> JsonElementSerializer.c()
      22 -> JsonElementSerializer.d()
      23 -> JsonElementSerializer.e()
      24 -> JsonElementSerializer.f()
      25 -> l1.a_2()
      26 -> {
        val value = l1.g_2()
        spring<Float>(1.0f, 500.0f)
        spring<Float>(1.0f, 1400.0f)
        spring<Float>(1.0f, 260.0f)
        spring<Float>(1.0f, 500.0f)
        spring<Float>(1.0f, 1400.0f)
        spring<Float>(1.0f, 260.0f)
        value
      }
      27 -> l1.k_2()
      28 -> l1.r.a
      else -> l1.m_2(l1.n_2.a, l1.n_2.b)
    }
}

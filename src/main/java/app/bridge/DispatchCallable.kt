/*
 * Runs one of many zero-argument actions on a single captured payload, with the action picked by
 * an integer kind. Most kinds cast the payload and pass it on to one call. A few kinds build their
 * result inline: opening SQLite connections and helpers, sizing a memory cache from the app heap,
 * decoding a bitmap with EXIF orientation and downsampling, and decoding an animated GIF. Kind
 * never changes after construction, so an instance gives the same kind of result on each invoke. A
 * payload of the wrong type fails with ClassCastException.
 */
package app.bridge

import android.app.ActivityManager
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.lifecycle.b0_2
import androidx.lifecycle.o0_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.internal.NavControllerImpl
import androidx.navigation.internal.NavDestinationImpl
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.PreferenceUtils
import androidx.work.impl.utils.PruneWorkRunnableKt
import animation.AnimationCallbacks
import bitmap.BitmapConfigs
import cache.CombinedMemoryCache
import cache.StrongCache
import com.beldalia.tooclechat.MainActivity
import com.beldalia.tooclechat.repository.DiscoverHistoryStore
import core.IndexCountPair
import database.FrameworkSqliteOpenHelper
import database.OpenHelperConfig
import decode.DecodePaint
import decode.DecodeResult
import decode.ExceptionCapturingSource
import decode.ExifSourceStream
import decode.ImageDecodeSource
import decode.ImageOrientation
import driver.ConnectionFactory
import errors.NotImplementedFlow
import exif.ExifReader
import fallback.FallbackComponent
import gif.GifDecodeSource
import gif.GifDrawable
import gif.GifExtras
import gif.OpacityMode
import haptics.VibrationHelper
import image.ImageSupport
import imaging.ImageUtils
import java.io.File
import java.util.concurrent.Callable
import kotlin.math.roundToInt
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import lru.BoundedStrongCache
import okio.Okio
import owner.HostObserver
import owner.LifecycleHost
import platform.ContextHolder
import reference.DatabaseReferenceHolder
import request.ImageRequests
import request.SizeExtras
import size.PrecisionMode
import size.TargetSize
import sqlite.DriverConnectionSpec
import support.CompositeHandler

/**
 * Function with no arguments whose body is selected by [kind]; [payload] is the captured value.
 */
class DispatchCallable(val payload: Any?, val kind: Int) : () -> Any? {

  /**
   * Kind is read on every call. Kinds not listed below, including negative ones, reach the final
   * else branch and treat the payload as a SerialDescriptorImpl.
   */
  override fun invoke(): Any? = when (kind) {
    // Kind 0 returns the captured payload itself, acting as a constant supplier.
    0 -> payload
    1 -> ShaderBrushSpan.a(payload as ShaderBrushSpan)
    // The name ":memory:" makes SQLite open a private in-memory database rather than a file.
    2 -> (payload as ConnectionFactory).open(":memory:")
    3 -> {
        val spec = payload as DriverConnectionSpec
        spec.driver.open(spec.fileName)
      }
    4 -> {
        val owner = payload as LifecycleHost
        // Registers a new HostObserver built from the same owner on that owner's lifecycle. The
        // branch then yields Unit, not the registration's result.
        owner.lifecycle.a(HostObserver(owner))
        Unit
      }
    5 -> run {
        val config = payload as OpenHelperConfig
        // The name is used as it is when it is null or the no-backup flag is off. Only a named
        // database with the flag on is placed under noBackupFilesDir as an absolute path, e.g.
        // "x.db" becomes noBackupFilesDir/x.db.
        val helper: SQLiteOpenHelper = if (config.name == null || !config.useNoBackupDirectory) {
          FrameworkSqliteOpenHelper(config.context, config.name, DatabaseReferenceHolder(), config.callback, config.allowDataLossOnRecovery)
        } else {
          val file = File(config.context.noBackupFilesDir, config.name)
          FrameworkSqliteOpenHelper(config.context, file.absolutePath, DatabaseReferenceHolder(), config.callback, config.allowDataLossOnRecovery)
        }
        // Write-ahead logging is set before the helper is returned, so it applies before any
        // caller opens the database through it.
        helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
        helper
      }
    // Kinds 6 to 15 cast the payload to the type each callee takes and return that callee's result
    // unchanged.
    6 -> BasicTextContextMenuProviderKt.d(payload as MutableState<*>)
    7 -> TextAnnotatedStringNode.c(payload as TextAnnotatedStringNode)
    8 -> TextStringSimpleNode.b(payload as TextStringSimpleNode)
    9 -> AndroidRippleIndicationInstance.b(payload as AndroidRippleIndicationInstance)
    10 -> AndroidRippleNode.a(payload as AndroidRippleNode)
    11 -> SnapshotStateObserver.a(payload as SnapshotStateObserver)
    12 -> b0_2.g(payload as o0_2)
    13 -> NavBackStackEntry.a(payload as NavBackStackEntry)
    14 -> NavControllerImpl.h(payload as Function0<*>)
    15 -> NavDestinationImpl.b(payload as String)
    16 -> {
        (payload as Runnable).run()
        Unit
      }
    17 -> (payload as Callable<*>).call()
    18 -> WorkContinuationImpl.a(payload as WorkContinuationImpl)
    19 -> (payload as PreferenceUtils).getLastCancelAllTimeMillis()
    20 -> PruneWorkRunnableKt.a(payload as WorkDatabase)
    21 -> ImageUtils.resolvePair(payload as IndexCountPair)
    22 -> run {
        val context = (payload as ContextHolder).context as Context
        // The heap share starts at 0.2 and drops to 0.15 on a low-RAM device. A failed service
        // lookup keeps the default.
        var percent = 0.2
        try {
          if (context.getSystemService(ActivityManager::class.java)!!.isLowRamDevice) {
            percent = 0.15
          }
        } catch (ignored: Exception) {}
        require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
        val options = CompositeHandler(7, 0.toByte())
        // Falls back to 256 MB if the ActivityManager lookup fails. When bit 1048576 of the
        // application flags is set, largeMemoryClass is read instead of memoryClass.
        var heapMb = 256
        try {
          val am = context.getSystemService(ActivityManager::class.java)!!
          heapMb = if ((context.applicationInfo.flags and 1048576) != 0) am.largeMemoryClass else am.memoryClass
        } catch (ignored: Exception) {}
        // Example: a 256 MB heap at 0.2 gives 0.2 × 268435456 = 53687091 bytes after truncation. A
        // result of zero or less picks FallbackComponent instead of the bounded cache.
        val maxSizeBytes = (percent * (heapMb * 1024L * 1024L)).toLong()
        val cache: StrongCache = if (maxSizeBytes > 0) BoundedStrongCache(maxSizeBytes, options) else FallbackComponent(options, 28)
        // The chosen strong cache and the combined cache share the same options object.
        CombinedMemoryCache(cache, options)
      }
    23 -> MainActivity.activityAction(payload as MainActivity)
    24 -> MainActivity.navigationAction(payload as NavHostController)
    25 -> DiscoverHistoryStore.storeAction(payload as DiscoverHistoryStore)
    26 -> (payload as VibrationHelper).vibrator.hasVibrator()
    27 -> run {
        val options = BitmapFactory.Options()
        val source = payload as ImageDecodeSource
        // Read failures inside the source are recorded by the wrapper and rethrown after each
        // decode pass, so they surface as the real exception rather than only as a null result.
        val interceptor = ExceptionCapturingSource(source.imageSource.source())
        val bufferedSource = Okio.buffer(interceptor)
        options.inJustDecodeBounds = true
        // The bounds-only pass fills outWidth, outHeight, outMimeType and outConfig without
        // allocating pixels. Reading through peek() leaves the buffer unconsumed, so later passes
        // start again at the first byte.
        BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
        val thrown = interceptor.exception
        if (thrown != null) throw thrown
        options.inJustDecodeBounds = false
        val FallbackPaint = DecodePaint.PAINT
        val mimeType = options.outMimeType
        // With policy kind 0, EXIF is read only for JPEG, WebP, HEIC and HEIF, and a null MIME
        // type skips it. Any other policy kind always reads it.
        val shouldReadExif = when (source.orientationPolicy.kind) {
            0 -> mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" || mimeType == "image/heic" || mimeType == "image/heif")
            else -> true
        }
        val orientation = if (shouldReadExif) {
          val exifStream = bufferedSource.peek().inputStream()
          val exifReader = ExifReader(ExifSourceStream(exifStream))
          val orientationValue = exifReader.attributeInt(1, "Orientation")
          // Example: Orientation 6 gives no flip and 90 degrees, 5 gives a flip and 270, and 3
          // gives 180 without a flip. Values outside 2 to 8 give neither.
          val flipH = orientationValue == 2 || orientationValue == 7 || orientationValue == 4 || orientationValue == 5
          val degrees = when (exifReader.attributeInt(1, "Orientation")) {
            3 -> 180
            4 -> 180
            5 -> 270
            6 -> 90
            7 -> 90
            8 -> 270
            else -> 0
          }
          ImageOrientation(flipH, degrees)
        } else {
          ImageOrientation.NONE
        }
        val thrown2 = interceptor.exception
        if (thrown2 != null) throw thrown2
        options.inMutable = false
        val request = source.request
        if (ImageRequests.getColorSpace(request) != null) {
          options.inPreferredColorSpace = ImageSupport.extra(request, ImageRequests.COLOR_SPACE) as ColorSpace?
        }
        options.inPremultiplied = ImageSupport.extra(request, ImageRequests.PREMULTIPLIED) as Boolean
        val preferredConfig = ImageSupport.extra(request, ImageRequests.BITMAP_CONFIG) as Bitmap.Config?
        val rotationDegrees = orientation.rotationDegrees
        val requiresManipulation = orientation.isFlipped || rotationDegrees > 0
        // A flip or rotation means redrawing into a new bitmap, so in that case a missing or
        // hardware config becomes ARGB_8888.
        val targetConfig = if (requiresManipulation && (preferredConfig == null || BitmapConfigs.isHardware(preferredConfig))) Bitmap.Config.ARGB_8888 else preferredConfig
        // RGB_565 is chosen only when the request allows it, the config so far is ARGB_8888 and
        // the source is JPEG.
        val finalConfig = if ((ImageSupport.extra(request, ImageRequests.ALLOW_RGB565) as Boolean) && targetConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") Bitmap.Config.RGB_565 else targetConfig
        val currentOutConfig = options.outConfig
        val f16Config = Bitmap.Config.RGBA_F16
        // An image whose own config is RGBA_F16 keeps F16 unless HARDWARE was chosen.
        options.inPreferredConfig = if (currentOutConfig == f16Config && finalConfig != Bitmap.Config.HARDWARE) f16Config else finalConfig
        val needInSampleSize = options.outWidth > 0 && options.outHeight > 0
        if (needInSampleSize) {
          val rawWidth = options.outWidth
          val rawHeight = options.outHeight
          // Width and height are swapped for 90 and 270 degrees, so the target is matched against
          // the image as it looks after rotation.
          val srcWidth = if (rotationDegrees == 90 || rotationDegrees == 270) rawHeight else rawWidth
          val srcHeight = if (rotationDegrees == 90 || rotationDegrees == 270) rawWidth else rawHeight
          val sizeResolver = ImageSupport.extra(request, SizeExtras.MAX_SIZE) as TargetSize?
          val size = ImageUtils.computeTargetSize(srcWidth, srcHeight, request.size, request.scale, sizeResolver)
          // The packed result holds the width in its upper 32 bits and the height in its lower 32
          // bits.
          val dstWidth = (size shr 32).toInt()
          val dstHeight = (size and 0xFFFFFFFFL).toInt()
          // Example: a 4000×3000 source with a 1000×1000 target gives ratios highestOneBit(4) = 4
          // and highestOneBit(3) = 2. Ordinal 0 picks 2 and ordinal 1 picks 4.
          val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
          val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
          var sampleSize = when (request.scale.ordinal) {
            0 -> minOf(widthRatio, heightRatio)
            1 -> maxOf(widthRatio, heightRatio)
            else -> throw NotImplementedFlow()
          }
          // highestOneBit yields 0 when the source is smaller than the target, so the sample size
          // is raised to 1.
          if (sampleSize < 1) sampleSize = 1
          options.inSampleSize = sampleSize
          // The leftover scale is measured against the subsampled size. In the example, ordinal 0
          // samples to 2000×1500, giving fractions 0.5 and 0.667, and keeps 0.667. Ordinal 1
          // samples to 1000×750 and ends at exactly 1.0.
          val sampledWidth = srcWidth / sampleSize.toDouble()
          val sampledHeight = srcHeight / sampleSize.toDouble()
          val widthFraction = dstWidth / sampledWidth
          val heightFraction = dstHeight / sampledHeight
          val scale = when (request.scale.ordinal) {
            0 -> maxOf(widthFraction, heightFraction)
            1 -> minOf(widthFraction, heightFraction)
            else -> throw NotImplementedFlow()
          }
          // INEXACT precision never upscales: a scale above 1 becomes 1, which turns scaling off.
          val adjustedScale = if (request.precision == PrecisionMode.INEXACT && scale > 1.0) 1.0 else scale
          val isScaled = adjustedScale != 1.0
          options.inScaled = isScaled
          if (isScaled) {
            // BitmapFactory scales by inTargetDensity / inDensity. Pinning one side at
            // Integer.MAX_VALUE keeps the ratio as precise as an Int allows; e.g. scale 0.5 sets
            // inTargetDensity to 1073741824.
            if (adjustedScale > 1.0) {
              options.inDensity = (Integer.MAX_VALUE / adjustedScale).roundToInt()
              options.inTargetDensity = Integer.MAX_VALUE
            } else {
              options.inDensity = Integer.MAX_VALUE
              options.inTargetDensity = (Integer.MAX_VALUE * adjustedScale).roundToInt()
            }
          }
        } else {
          // Without positive bounds the image is decoded at full size with no scaling.
          options.inSampleSize = 1
          options.inScaled = false
        }
        // This pass consumes the buffer, and use closes it afterwards.
        val bitmap = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
        val thrown3 = interceptor.exception
        if (thrown3 != null) throw thrown3
        if (bitmap == null) throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.".toString())
        val context2 = request.context
        // Giving the bitmap the display density lets a BitmapDrawable built from the same
        // resources report the bitmap's own pixel size.
        bitmap.setDensity(context2.getResources().getDisplayMetrics().densityDpi)
        val needsManipulation = orientation.isFlipped || rotationDegrees > 0
        val correctedBitmap = if (needsManipulation) {
          val matrix = Matrix()
          val centerX = bitmap.getWidth() / 2.0f
          val centerY = bitmap.getHeight() / 2.0f
          // The flip is applied before the rotation, both about the bitmap centre.
          if (orientation.isFlipped) {
            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
          }
          if (rotationDegrees > 0) {
            matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
          }
          val rectF = RectF(0.0f, 0.0f, bitmap.getWidth().toFloat(), bitmap.getHeight().toFloat())
          // Example: a 100×50 bitmap turned 90 degrees about (50,25) maps to left 25, top −25.
          // Translating by (−25, 25) puts it at the origin of a 50×100 output.
          matrix.mapRect(rectF)
          val dx = rectF.left
          val dy = rectF.top
          if (dx != 0.0f || dy != 0.0f) {
            matrix.postTranslate(-dx, -dy)
          }
          val rotatedWidth: Int
          if (rotationDegrees == 90 || rotationDegrees == 270) {
            rotatedWidth = bitmap.getHeight()
          } else {
            rotatedWidth = bitmap.getWidth()
          }
          val rotatedHeight = if (rotationDegrees == 90 || rotationDegrees == 270) {
            bitmap.getWidth()
          } else {
            bitmap.getHeight()
          }
          // A bitmap with no reported config is redrawn as ARGB_8888.
          val config = bitmap.getConfig() ?: Bitmap.Config.ARGB_8888
          val output = Bitmap.createBitmap(rotatedWidth, rotatedHeight, config)
          val canvas = Canvas(output)
          canvas.drawBitmap(bitmap, matrix, FallbackPaint)
          // The decoded bitmap is recycled once drawn, so only the output bitmap may be used after
          // this point.
          bitmap.recycle()
          output
        } else {
          bitmap
        }
        val resources = context2.getResources()
        val bitmapDrawable = ImageSupport.asImage(BitmapDrawable(resources, correctedBitmap))
        // The result is marked as sampled when subsampling or density scaling changed its pixel
        // size.
        val isSampled = options.inSampleSize > 1 || options.inScaled
        DecodeResult(bitmapDrawable, isSampled)
      }
    28 -> run {
        val source = payload as GifDecodeSource
        val buffer = ImageUtils.openSource(source.source, true)
        val movie = buffer.use { Movie.decodeStream(it.source().inputStream()) }
        // The source is closed after decoding. A null movie, or one with a side of zero or less,
        // is rejected.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
          throw IllegalStateException("Failed to decode GIF.".toString())
        } else {
          val request = source.options
          // RGB_565 is used only for an opaque GIF when the request allows it. Otherwise a
          // hardware config becomes ARGB_8888, and any other requested config is passed through.
          val bitmapConfig = if (!movie.isOpaque() || !(ImageSupport.extra(request, ImageRequests.ALLOW_RGB565) as Boolean)) {
            val effectiveConfig = ImageRequests.getBitmapConfig(request)
            if (BitmapConfigs.isHardware(effectiveConfig)) {
              Bitmap.Config.ARGB_8888
            } else {
              ImageSupport.extra(request, ImageRequests.BITMAP_CONFIG) as Bitmap.Config?
            }
          } else {
            Bitmap.Config.RGB_565
          }
          val drawable = GifDrawable(movie, bitmapConfig, request.scale)
          val repeatCountKey = GifExtras.REPEAT_COUNT
          // A repeat count of −2 leaves the drawable's default. −1 and above are stored, and
          // anything below −1 is rejected.
          if ((ImageSupport.extra(request, repeatCountKey) as Number).toInt() != -2) {
            val repeatCount2 = (ImageSupport.extra(request, repeatCountKey) as Number).toInt()
            if (repeatCount2 < -1) {
              throw IllegalArgumentException(("Invalid repeatCount: " + repeatCount2).toString())
            }
            drawable.repeatCount = repeatCount2
          }
          val startAction = ImageSupport.extra(request, GifExtras.ON_ANIMATION_START) as Function0<*>?
          val endAction = ImageSupport.extra(request, GifExtras.ON_ANIMATION_END) as Function0<*>?
          val hasStartOrEnd = startAction != null || endAction != null
          // Callbacks are registered only when a start or end action is set.
          if (hasStartOrEnd) {
            drawable.animationCallbacks.add(AnimationCallbacks(startAction, endAction))
          }
          if (ImageSupport.extra(request, GifExtras.ANIMATED_TRANSFORMATION) != null) {
            throw ClassCastException()
          }
          // The transformation state is reset and the drawable invalidated, so it redraws with
          // that state.
          drawable.transformation = null
          drawable.pixelOpacity = OpacityMode.UNCHANGED
          drawable.transformationApplied = false
          drawable.invalidateSelf()
          val imageDrawable = ImageSupport.asImage(drawable)
          // A GIF result is never marked as sampled.
          DecodeResult(imageDrawable, false)
        }
      }
    else -> SerialDescriptorImpl.a(payload as SerialDescriptorImpl)
  }
}

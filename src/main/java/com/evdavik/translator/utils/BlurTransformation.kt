/*
 * Glide bitmap transformation that halves an image in each dimension, tints it with a translucent
 * color chosen by night mode, and blurs it in place. transform draws into a pooled bitmap while
 * holding a lock on the instance. blur then wraps that same bitmap in RenderScript allocations,
 * runs the intrinsic blur and copies the result back.
 */
package com.evdavik.translator.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlurTransformation(private val context: Context) : BitmapTransformation() {

    private val downScaledFactor = 0.5f
    private val radius = 25f

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Every instance contributes the same fixed bytes to the disk cache key.
        messageDigest.update("blur transformation".toByteArray())
    }

    @Suppress("DEPRECATION")
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {

        // Integer truncation sets the size: a 1080x721 source gives a 540x360 bitmap.
        val scaledBitmap = pool[(toTransform.width * downScaledFactor).toInt(), (toTransform.height * downScaledFactor).toInt(), Bitmap.Config.ARGB_8888]

        val holeColor = if (context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            Color.argb(90, 32, 33, 37)
        } else {
            Color.argb(90, 255, 255, 255)
        }

        synchronized(this) {

            val canvas = Canvas(scaledBitmap)

            // With the canvas scaled by 0.5, drawing the full-size source at the origin fills
            // exactly the half-size bitmap; the filter flag smooths the downscale.
            canvas.scale(downScaledFactor, downScaledFactor)

            val paint = Paint().apply {

                flags = Paint.FILTER_BITMAP_FLAG
            }

            canvas.drawBitmap(toTransform, 0f, 0f, paint)

            // The alpha of 90 out of 255 lays about a 35% tint over the image before blurring, so
            // the tint is blurred along with it.
            canvas.drawColor(holeColor)

            try {

                blur(context, scaledBitmap)

            } catch (e: RSRuntimeException) {

                // If RenderScript fails, the scaled and tinted but unblurred bitmap is still
                // returned.
                e.printStackTrace()
            }
        }

        // outWidth and outHeight are not used, so the result is half the source size rather than
        // the requested size.
        return BitmapResource.obtain(scaledBitmap, pool)?.get()
    }

    // returns blurred radius_25
    private fun blur(context: Context?, bitmap: Bitmap): Bitmap {

        var renderScript: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null

        try {

            renderScript = RenderScript.create(context)

            renderScript.messageHandler = RenderScript.RSMessageHandler()

            input = Allocation.createFromBitmap(
                renderScript,
                bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
            )

            output = Allocation.createTyped(renderScript, input.type)

            script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))

            script.setInput(input)

            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            script.setRadius(radius)

            script.forEach(output)

            // The blurred pixels overwrite the input bitmap, so the returned bitmap is the same
            // object that was passed in.
            output.copyTo(bitmap)

        } finally {

            // The finally block releases every RenderScript object that was created, even when a
            // step throws; objects never created are still null and are skipped.
            renderScript?.destroy()

            input?.destroy()

            output?.destroy()

            script?.destroy()
        }

        return bitmap
    }
}

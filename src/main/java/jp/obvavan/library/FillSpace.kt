/*
 * A Glide bitmap transformation that scales the source to the target width, centres it vertically
 * on a black canvas and crops or pads top and bottom; it stays equal to every other instance for
 * caching.
 */
package jp.obvavan.library

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.text.Charsets

class FillSpace : BitmapTransformation() {

    companion object {
        private const val ID = "jp.obvavan.library.FillSpace"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // When the size already matches, the source bitmap is returned unchanged and no new bitmap
        // is allocated.
        if (toTransform.width == outWidth && toTransform.height == outHeight) {
            return toTransform
        }

        val output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        output.eraseColor(Color.BLACK)

        val canvas = Canvas(output)
        val inW = toTransform.width.toFloat()
        val inH = toTransform.height.toFloat()
        // Scaling uses only width: a 200x100 source into 400x300 gets scale 2, height 200 and
        // translate (300-200)/2 = 50, leaving 50-pixel black bands; a taller result gives a
        // negative translate and is cropped.
        val scale = outWidth / inW
        val translate = (outHeight - inH * scale) / 2

        val matrix = Matrix()
        matrix.postTranslate(0f, translate)
        // preScale after postTranslate makes the matrix scale first and then shift, so the
        // translate is in output pixels.
        matrix.preScale(scale, scale)

        val paint = Paint()
        paint.isFilterBitmap = true
        canvas.drawBitmap(toTransform, matrix, paint)

        return output
    }

    /**
     * Every instance compares equal and shares one fixed hash, matching the constant ID written to
     * the disk cache key.
     */
    override fun equals(other: Any?): Boolean {
        return other is FillSpace
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun hashCode(): Int {
        return 1479096087
    }

}

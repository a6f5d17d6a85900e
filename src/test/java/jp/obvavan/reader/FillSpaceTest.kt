/*
 * Checks FillSpace as a Glide transformation to a 300x250 target. An image wider than the target
 * ratio is scaled to the target width and centred between black bands. A taller image keeps the
 * width and is cut top and bottom. A bitmap already at the target size comes back as the same
 * object.
 */
package jp.obvavan.reader

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import jp.obvavan.library.FillSpace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FillSpaceTest {
    private fun red(width: Int, height: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    private fun transform(bitmap: Bitmap) =
        FillSpace().transform(RuntimeEnvironment.getApplication(), BitmapResource(bitmap, BitmapPoolAdapter()), 300, 250).get()

    @Test
    fun wideImagesGetBlackBandsAndTallOnesAreCropped() {
        // 600x400 scales to 300x200, centred: 25 black rows above and below.
        val wide = transform(red(600, 400))
        assertEquals(Color.BLACK, wide.getPixel(150, 10))
        assertEquals(Color.RED, wide.getPixel(150, 30))
        assertEquals(Color.RED, wide.getPixel(150, 220))
        assertEquals(Color.BLACK, wide.getPixel(150, 240))

        // 300x600 keeps its width and is cut top and bottom: no band.
        val tall = transform(red(300, 600))
        // Rows 0 and 249, the first and last rows, are both red, so the tall image got no bands.
        assertEquals(Color.RED, tall.getPixel(150, 0))
        assertEquals(Color.RED, tall.getPixel(150, 249))

        val same = red(300, 250)
        // assertSame shows that the bitmap is returned untouched, not copied.
        assertSame(same, transform(same))
    }
}

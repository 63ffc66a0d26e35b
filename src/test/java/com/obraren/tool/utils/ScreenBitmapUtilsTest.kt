/*
 * Runs under native graphics mode, so the created bitmaps hold real pixels that getPixel can
 * check. Screen metrics come from Config qualifiers and are read again by calling init after
 * setQualifiers. The bitmap cases build small inputs with known colours, such as wide(), and check
 * exact sizes and sampled pixels.
 */
package com.obraren.tool.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.obraren.tool.utils.ScreenBitmapUtils as S

/** 屏幕比例（对 800x480 参考尺寸的浮点比例）、dp/px、遮罩、圆形裁剪、Base64 往返 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenBitmapUtilsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    // initScreenMetrics asks for a system service by a blank name; here that gives null and an NPE after the scales are set
    private fun init() = runCatching { S.initScreenMetrics(app) }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun scalesFollowTheReferenceSizeAndDpConverts() {
        init()
        // At xxhdpi (density 3) the screen is 1080x1920 px. 1080/480 = 2.25 and 1920/800 = 2.4,
        // which turn 100 into 225 and 240.
        assertEquals(225 to 240, S.scaleWidthPx(100) to S.scaleHeightPx(100))
        // dpToPx(10) is 10*3 = 30. pxToDp(32) is 32/3 ≈ 10.67 rounded to 11, while pxToDpRaw
        // truncates it to 10.
        assertEquals(listOf(30, 11, 10), listOf(S.dpToPx(10f), S.pxToDp(32f), S.pxToDpRaw(32f)))
        // In landscape the screen is 1920x1080 px and the reference swaps with it: 1920/800 = 2.4
        // and 1080/480 = 2.25.
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-xxhdpi")
        init()
        assertEquals(240 to 225, S.scaleWidthPx(100) to S.scaleHeightPx(100))
    }

    /** 60x20: red sides, green centre square */
    private fun wide() = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.RED)
        Canvas(this).drawRect(20f, 0f, 40f, 20f, Paint().apply { color = Color.GREEN })
    }

    @Test
    fun maskKeepsTheCentreWhereTheMaskIsOpaqueAndCircleCropsTheCentre() {
        val mask = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { for (x in 0..4) for (y in 0..9) setPixel(x, y, Color.BLACK) }
        // The result takes the mask's 10x10 size from the green centre of wide(). The opaque left
        // half of the mask shows green, and the transparent right half leaves alpha 0.
        val masked = S.createMaskedBitmapDrawable(app, wide(), mask)!!.bitmap
        assertEquals(listOf(10, 10, Color.GREEN, 0), listOf(masked.width, masked.height, masked.getPixel(2, 5), Color.alpha(masked.getPixel(8, 5))))
        // A null mask gives null rather than the unmasked bitmap.
        assertNull(S.createMaskedBitmapDrawable(app, wide(), null))

        // Takes the centred square of side min(60, 20) = 20, which is all green, and clips it to a
        // circle. The centre and (3,10), 7 px from the centre, stay green, while corner (0,0) lies
        // outside the radius of 10 and is transparent.
        val circle = S.toCircleBitmap(wide())
        assertEquals(listOf(20, 20, Color.GREEN, Color.GREEN, 0),
            listOf(circle.width, circle.height, circle.getPixel(10, 10), circle.getPixel(3, 10), Color.alpha(circle.getPixel(0, 0))))
        // A 20x60 input also gives 20x20, so the side is always the shorter dimension.
        val tall = S.toCircleBitmap(Bitmap.createBitmap(20, 60, Bitmap.Config.ARGB_8888))
        assertEquals(20 to 20, tall.width to tall.height)
    }

    @Test
    fun base64RoundTripKeepsSizeAndColour() {
        val src = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val back = S.decodeBase64Bitmap(S.bitmapToBase64(src))
        assertEquals(8 to 6, back.width to back.height)
        val p = back.getPixel(4, 3)
        // The check allows small channel drift rather than requiring exactly the same colour after
        // the round trip.
        assertTrue(Integer.toHexString(p), Color.blue(p) > 240 && Color.red(p) < 15 && Color.green(p) < 15)
        // A null bitmap encodes to null.
        assertNull(S.bitmapToBase64(null))
    }
}

/*
 * Robolectric tests, with native graphics, for SQrCodeUtil. They cover encoding text into a square
 * bitmap in the configured foreground and background colours, overlaying a logo in the centre, and
 * decoding the bitmap back to text. Failure is reported as null, both for text too long to encode
 * and for an image that holds no code.
 */
package com.lormevio.android.base.utils

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SQrCodeUtilTest {
    /**
     * Copies every pixel, row by row with a stride equal to the width, into one flat array.
     */
    private fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height)
        .also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }

    @Test
    fun createdCodeUsesTheColoursAndDecodesBack() {
        SQrCodeUtil.pixelColor = Color.BLUE
        SQrCodeUtil.bgColor = Color.YELLOW
        // pixelColor and bgColor are settings shared on the object, so the finally block restores
        // black and white for later tests even if an assertion fails.
        try {
            val code = SQrCodeUtil.createQrCode("hello", 300)!!
            assertEquals(300, code.width)
            assertEquals(300, code.height)
            // Exactly two colours must appear, with no in-between shades at module edges.
            assertEquals(setOf(Color.BLUE, Color.YELLOW), pixels(code).toSet())
            assertEquals("hello", SQrCodeUtil.decodeQrCode(code))
        } finally {
            SQrCodeUtil.pixelColor = Color.BLACK
            SQrCodeUtil.bgColor = Color.WHITE
        }
    }

    @Test
    fun logoIsStretchedIntoTheMiddleFifthAndTheCodeStillDecodes() {
        // The 10×20 logo is not square yet fills a square area, so it is scaled to the target size
        // rather than keeping its aspect ratio.
        val logo = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val code = SQrCodeUtil.createQrCode("二维码 logo", 500, logo)!!
        // For a 500 px code the middle fifth is 100 px wide and runs from 200 to 299 on each axis,
        // so 199 and 300 lie just outside it.
        assertEquals(Color.RED, code.getPixel(200, 200))
        assertEquals(Color.RED, code.getPixel(299, 299))
        assertNotEquals(Color.RED, code.getPixel(199, 250))
        assertNotEquals(Color.RED, code.getPixel(300, 250))
        assertEquals("二维码 logo", SQrCodeUtil.decodeQrCode(code))
    }

    @Test
    fun tooLongTextAndAnImageWithNoCodeGiveNull() {
        // 3000 characters are more than a QR code can hold in byte mode, so creation returns null
        // instead of throwing.
        assertNull(SQrCodeUtil.createQrCode("x".repeat(3000), 300))
        val blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertNull(SQrCodeUtil.decodeQrCode(blank))
    }
}

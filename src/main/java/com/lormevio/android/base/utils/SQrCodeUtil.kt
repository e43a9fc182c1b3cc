/*
 * Converts between text and QR-code bitmaps with ZXing. createQrCode encodes text as a square
 * matrix, paints each cell with the shared colours, and can stamp a logo in the centre through
 * addLogo. The Bitmap overload of decodeQrCode turns pixels into a binarized image and passes it
 * to the BinaryBitmap overload, which runs the reader. Both directions report failure by returning
 * null.
 */
package com.lormevio.android.base.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.webkit.JavascriptInterface
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.WriterException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.Hashtable

object SQrCodeUtil {
    /**
     * ARGB ints read on each createQrCode call, so changing them affects only later codes.
     */
    var bgColor = Color.WHITE
    var pixelColor = Color.BLACK

    /**
     * 生成二维码图片
     *
     * @param contents 内容
     * @param size     宽度高度
     * @param logo     二维码图片中间的图标
     * @return 生成的二维码，失败时为null
     */
    @JavascriptInterface
    fun createQrCode(contents: String, size: Int, logo: Bitmap? = null): Bitmap? {
        try {
            // UTF-8 lets non-ASCII text encode, and level H keeps the code readable even with a
            // logo covering its centre.
            val hints = Hashtable<EncodeHintType, Any>()
            //指定字符编码为“utf-8”
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            //指定二维码的纠错等级为高
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            //生成二维码矩阵信息
            val bitMatrix =
                QRCodeWriter().encode(
                    contents,
                    BarcodeFormat.QR_CODE,
                    size,
                    size,
                    hints
                )

            var qrCodeBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            // One matrix cell per pixel: set cells get pixelColor, the rest bgColor.
            for (y in 0 until size) {
                for (x in 0 until size) {
                    if (bitMatrix[x, y]) {
                        qrCodeBitmap.setPixel(x, y, pixelColor)
                    } else {
                        qrCodeBitmap.setPixel(x, y, bgColor)
                    }
                }
            }

            if (logo != null) {
                qrCodeBitmap = addLogo(qrCodeBitmap, logo)
            }

            //返回生成的二维码
            return qrCodeBitmap
        } catch (e: WriterException) {
            // Only encoding failures become null; other exceptions reach the caller.
            e.printStackTrace()
            return null
        }
    }

    fun decodeQrCode(bitmap: Bitmap): String ?{
        //如果不支持的图片格式，需要转化一下
        val width = bitmap.width
        val height = bitmap.height
        val pixs = IntArray(width * height)
        // Stride equals width, so pixs holds rows back to back as ARGB ints, the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixs, 0, width, 0, 0, width, height)
        val source = RGBLuminanceSource(width, height, pixs)
        val binarybitmap =BinaryBitmap(HybridBinarizer(source))
        return decodeQrCode(binarybitmap)
    }

    fun decodeQrCode(binaryBitmap:BinaryBitmap):String ?{
        try {
            // 初始化解析对象
            val reader = QRCodeReader();
            // TRY_HARDER spends more time searching, and the formats are limited to QR.
            val hints = HashMap<DecodeHintType,Any>();
            hints[DecodeHintType.CHARACTER_SET]    = "utf-8"
            hints[DecodeHintType.TRY_HARDER]       = true//让解码识别更准确
            hints[DecodeHintType.POSSIBLE_FORMATS] = BarcodeFormat.QR_CODE
            // 开始解析
            val result = reader.decode(binaryBitmap,hints);
            return result.text
        } catch (e:Exception) {
            // Any failure, including no code found in the image, is printed and yields null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private fun addLogo(src: Bitmap, logo: Bitmap): Bitmap {
        //获取图片的宽高
        val srcWidth = src.width
        val srcHeight = src.height
        var logoWidth = logo.width
        var logoHeight = logo.height

        var bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        val canvas = Canvas(bitmap);

        // The code is copied unchanged, then the whole logo is stretched into the middle fifth:
        // for a 500-pixel code the target spans 200 to 300 on both axes, a 100×100 square,
        // whatever the logo's own aspect.
        canvas.drawBitmap(src, 0f, 0f, null)
        //logo大小为二维码整体大小的1/5
        canvas.drawBitmap(
            logo
            , Rect(0, 0, logoWidth, logoHeight)
            , RectF(
                srcWidth * 2 / 5f
                , srcHeight * 2 / 5f
                , srcWidth * 3 / 5f
                , srcHeight * 3 / 5f)
            , null
        );

        return bitmap;
    }
}

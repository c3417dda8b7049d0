package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * A QR code of one text: generate draws it into [bitmap], black modules on white (ZXing encodes
 * the text).
 */
class QrCodeGenerator(val text: String) {

    var bitmap: Bitmap? = null
        private set

    companion object {
        private const val SIZE = 512

        fun generate(generator: QrCodeGenerator): QrCodeGenerator {
            val matrix = QRCodeWriter().encode(generator.text, BarcodeFormat.QR_CODE, SIZE, SIZE)
            val pixels = IntArray(SIZE * SIZE) { i ->
                if (matrix.get(i % SIZE, i / SIZE)) Color.BLACK else Color.WHITE
            }
            generator.bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
            return generator
        }
    }
}

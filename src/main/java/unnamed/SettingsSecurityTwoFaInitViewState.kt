/*
 * Mutable two-factor setup screen state: loading, QR code URI and bitmap, entered code and
 * wrong-code error.
 */
package unnamed

import android.graphics.Bitmap

data class SettingsSecurityTwoFaInitViewState(
    var isLoading: Boolean = false,
    var mfaQrCodeUri: String = "",
    var mfaCode: String = "",
    var mfaQrCodeBitmap: Bitmap? = null,
    var displayWrongCodeError: Boolean = false,
)

package unnamed

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import android.os.Bundle

object ViewFactory {

    @JvmStatic
    fun createPriceDialogFragment(
        titleStringRes: Int,
        subTitleStringRes: Int,
        amount: Double?,
        allowFreePrice: Boolean,
        priceLimit: Double,
        errorMessageRequired: Int?,
        errorMessageRange: Int?,
        isLightFragment: Boolean
    ): SetPriceDialogFragment {

        val fragment = SetPriceDialogFragment()

        // The lower bound is always 1.0 whatever allowFreePrice is; the upper bound is priceLimit
        // unchanged.
        val minimumSelectablePrice = 1.0
        val maximumSelectablePrice = priceLimit

        val arguments = Bundle()

        arguments.putInt("setPriceTitle.key", titleStringRes)
        arguments.putInt("setPriceSubTitle.key", subTitleStringRes)

        // A null amount, error message or range message leaves its key absent rather than storing
        // a default.
        amount?.let {
            arguments.putDouble("setPriceSelectedAmount.key", it)
        }

        arguments.putBoolean(
            "hintFreePriceAsText.key",
            allowFreePrice
        )

        arguments.putDouble("minPriceRange.key", minimumSelectablePrice)
        arguments.putDouble("maxPriceRange.key", maximumSelectablePrice)

        errorMessageRequired?.let {
            arguments.putInt("requiredAmountErrorMessage.key", it)
        }

        errorMessageRange?.let {
            arguments.putInt("rangeErrorMessage.key", it)
        }

        arguments.putBoolean("secondaryStyle.key", isLightFragment)

        fragment.arguments = arguments

        return fragment
    }

    /* comes in with BitmapImage (left out: Compose's ImageBitmap internals, ColorSpaces, BitmapConfiguration; nothing calls it)
    @JvmStatic
    @Suppress("KotlinConstantConditions")
    fun createBitmap(
        width: Int,
        height: Int,
        config: Int
    ): BitmapImage {
        // colorSpace is fixed to sRGB here, so only the first branch runs; the other branches map
        // each remaining space to its platform equivalent.
        val colorSpace = ColorSpaces.srgb
        BitmapConfiguration.toBitmapConfig(config)
        val androidConfig = BitmapConfiguration.toBitmapConfig(config)

        val androidColorSpace: ColorSpace = when (colorSpace) {
            ColorSpaces.srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
            ColorSpaces.aces -> ColorSpace.get(ColorSpace.Named.ACES)
            ColorSpaces.acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
            ColorSpaces.adobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            ColorSpaces.bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
            ColorSpaces.bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
            ColorSpaces.cieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
            ColorSpaces.cieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            ColorSpaces.dciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
            ColorSpaces.displayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            ColorSpaces.extendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            ColorSpaces.linearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            ColorSpaces.linearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            ColorSpaces.ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
            ColorSpaces.proPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            ColorSpaces.smpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
            else -> {
                // The BT2020_HLG and BT2020_PQ named spaces exist only from API 34
                // (UPSIDE_DOWN_CAKE), so older devices skip this lookup and build the space by
                // hand below.
                val csFinal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    when (colorSpace) {
                        ColorSpaces.bt2020Hlg -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
                        ColorSpaces.bt2020Pq -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
                        else -> null
                    }
                } else {
                    null
                }

                // An unmatched space is rebuilt as ColorSpace.Rgb from its primaries and white
                // point. It uses parametric transfer values when present, otherwise its OETF/EOTF
                // functions plus its min/max range. A null space falls back to sRGB.
                csFinal ?: if (colorSpace != null) {
                    val name = colorSpace.name
                    val whitePoint = colorSpace.whitePoint.toXyz()
                    val transfer = colorSpace.transferParameters
                    val parameters = transfer?.let {
                        ColorSpace.Rgb.TransferParameters(
                            it.coefficientA,
                            it.coefficientB,
                            it.coefficientC,
                            it.coefficientD,
                            it.coefficientE,
                            it.coefficientF,
                            it.gamma
                        )
                    }
                    if (parameters != null) {
                        ColorSpace.Rgb(
                            name,
                            colorSpace.primaries,
                            whitePoint,
                            parameters
                        )
                    } else {
                        ColorSpace.Rgb(
                            name,
                            colorSpace.primaries,
                            whitePoint,
                            ColorTransferFunction(0, colorSpace.oetf),
                            ColorTransferFunction(1, colorSpace.eotf),
                            colorSpace.min,
                            colorSpace.max
                        )
                    }
                } else {
                    ColorSpace.get(ColorSpace.Named.SRGB)
                }
            }
        }

        // Passing no DisplayMetrics leaves density at the platform default, and hasAlpha is always
        // true. Width and height must be positive or the platform call throws.
        val bitmap = Bitmap.createBitmap(null, width, height, androidConfig, true, androidColorSpace)
        return BitmapImage(bitmap)
    }
    */
}

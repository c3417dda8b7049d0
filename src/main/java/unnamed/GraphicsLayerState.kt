package unnamed

class GraphicsLayerState : Density {
    /**
     * Every field starts at zero, false or null, so the scales and alpha read 0 until they are
     * set.
     */
    @JvmField var scaleX: Float = 0f
    @JvmField var scaleY: Float = 0f

    @JvmField var alpha: Float = 0f

    @JvmField var translationX: Float = 0f
    @JvmField var translationY: Float = 0f
    @JvmField var shadowElevation: Float = 0f
    @JvmField var rotationZ: Float = 0f
    @JvmField var rotationX: Float = 0f
    @JvmField var rotationY: Float = 0f
    @JvmField var cameraDistance: Float = 0f
    @JvmField var ambientShadowColor: Long = 0L
    @JvmField var spotShadowColor: Long = 0L

    @JvmField var transformOrigin: Long = 0L

    @JvmField var renderEffect: ReportOptions? = null

    @JvmField var clip: Boolean = false

    @JvmField var colorFilter: ColorFilter? = null

    /**
     * Setter bits: scaleX 0x1, scaleY 0x2, alpha 0x4, translationX 0x8, translationY 0x10,
     * shadowElevation 0x20, ambient 0x40, spot 0x80, rotationZ 0x100, rotationX 0x200, rotationY
     * 0x400, transformOrigin 0x1000, renderEffect 0x2000, clip 0x4000, colorFilter 0x20000.
     */
    @JvmField var changedFlags: Int = 0

    @JvmField var size: Long = 0L

    /**
     * Reading density or fontScale before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var graphicsDensity: Density

    @JvmField var layoutDirection: LayoutDirection? = null

    override val density: Float
        get() = graphicsDensity.density
    override val fontScale: Float
        get() = graphicsDensity.fontScale

    @JvmField var compositingStrategy: Int = 0

    @JvmField var shape: ImageResource? = null

    /**
     * Starting from the defaults, setAlpha(0.5f) followed by setClip(true) leaves changedFlags at
     * 0x4004; calling setAlpha(0.5f) again adds nothing. Since NaN != NaN, setting NaN raises the
     * flag every time.
     */
    fun setAlpha(value: Float) {
        if (alpha != value) {
            this.changedFlags = this.changedFlags or 0x00000004
            this.alpha = value
        }
    }

    /**
     * Shadow colours are compared through ArgbColor.equalValues rather than by raw Long equality.
     */
    fun setAmbientShadowColor(value: Long) {
        if (!ArgbColor.equalValues(ambientShadowColor, value)) {
            this.changedFlags = this.changedFlags or 0x00000040
            this.ambientShadowColor = value
        }
    }

    fun setClip(value: Boolean) {
        if (clip != value) {
            this.changedFlags = this.changedFlags or 0x00004000
            this.clip = value
        }
    }

    fun setColorFilter(value: ColorFilter?) {
        // This comparison uses equals on the nullable reference, so an equal but distinct filter
        // does not raise the flag.
        if (colorFilter != value) {
            this.changedFlags = this.changedFlags or 0x00020000
            this.colorFilter = value
        }
    }

    fun setRotationZ(value: Float) {
        if (rotationZ != value) {
            this.changedFlags = this.changedFlags or 0x00000100
            this.rotationZ = value
        }
    }

    fun setRotationX(value: Float) {
        if (rotationX != value) {
            this.changedFlags = this.changedFlags or 0x00000200
            this.rotationX = value
        }
    }

    fun setRotationY(value: Float) {
        if (rotationY != value) {
            this.changedFlags = this.changedFlags or 0x00000400
            this.rotationY = value
        }
    }

    fun setScaleX(value: Float) {
        if (scaleX != value) {
            this.changedFlags = this.changedFlags or 0x00000001
            this.scaleX = value
        }
    }

    fun setScaleY(value: Float) {
        if (scaleY != value) {
            this.changedFlags = this.changedFlags or 0x00000002
            this.scaleY = value
        }
    }

    fun setShadowElevation(value: Float) {
        if (shadowElevation != value) {
            this.changedFlags = this.changedFlags or 0x00000020
            this.shadowElevation = value
        }
    }

    fun setRenderEffect(value: ReportOptions?) {
        if (renderEffect != value) {
            this.changedFlags = this.changedFlags or 0x00002000
            this.renderEffect = value
        }
    }

    fun setSpotShadowColor(value: Long) {
        if (!ArgbColor.equalValues(spotShadowColor, value)) {
            this.changedFlags = this.changedFlags or 0x00000080
            this.spotShadowColor = value
        }
    }

    fun setTransformOrigin(value: Long) {
        if (transformOrigin != value) {
            this.changedFlags = this.changedFlags or 0x00001000
            this.transformOrigin = value
        }
    }

    fun setTranslationX(value: Float) {
        if (translationX != value) {
            this.changedFlags = this.changedFlags or 0x00000008
            this.translationX = value
        }
    }

    fun setTranslationY(value: Float) {
        if (translationY != value) {
            this.changedFlags = this.changedFlags or 0x00000010
            this.translationY = value
        }
    }
}

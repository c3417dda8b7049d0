package unnamed

class AnimatableValue<T, V : AnimationVector>(
    initialValue: T,
    private val typeConverter: ImageSource2<T, V>,
    val initialVelocity: T? = null,
) {
    /**
     * State holding the current value, velocity vector and last frame time of this
     * [AnimatableValue].
     */
    private val animationState: AnimatedFloat<T, V> =
        AnimatedFloat(typeConverter, initialValue)

    /**
     * Serializes runAnimation, snapTo and mutate, so only one block changes the state at a time.
     */
    private val mutatorMutex = MutexGuard()

    // Default animation spec of runAnimation
    private val velocityVector = AnimationSpec<T>(initialVelocity)

    /**
     * [value] represents the current value of the [AnimatableValue].
     */
    val value: T
        get() = animationState.value

    /**
     * [isRunning] indicates whether [AnimatableValue] is running an ongoing animation.
     */
    val isRunning: Boolean
        get() = runningState.value

    /**
     * Internal state to indicate whether the [AnimatableValue] is running an animation
     */
    private val runningState = mutableStateOf(false)

    // bounds default to +- inf, picked by the dimension of the velocity vector
    private val defaultMinBounds: V = when (animationState.vector) {
        is FloatValue -> floatMin as V
        is AnimationVector2D -> vector2DMin as V
        is AnimationVector3D -> vector3DMin as V
        else -> vector4DMin as V
    }

    /**
     * The default bounds are chosen by the vector type; any type that is not 1D, 2D or 3D falls
     * back to 4D.
     */
    private val defaultMaxBounds: V = when (animationState.vector) {
        is FloatValue -> floatMax as V
        is AnimationVector2D -> vector2DMax as V
        is AnimationVector3D -> vector3DMax as V
        else -> vector4DMax as V
    }

    /**
     * Both bounds are fixed to the defaults, so coerceToBounds always returns its receiver here.
     */
    private val minBounds: V = defaultMinBounds
    private val maxBounds: V = defaultMaxBounds

    internal val valueState: MutableState<T> = mutableStateOf(initialValue)

    /**
     * Clamp a value's components within this [AnimatableValue]'s bounds.
     */
    internal fun T.coerceToBounds(): T {
        val converter = typeConverter
        val maxBounds = this@AnimatableValue.maxBounds
        val minBounds = this@AnimatableValue.minBounds

        // Conversion is skipped while the bounds equal the defaults.
        if (minBounds != defaultMinBounds || maxBounds != defaultMaxBounds) {
            val vector = converter.convertToVector(this)
            var updated = false
            // Each component is clamped on its own. For example, (5, -2) with bounds [0, 3]
            // becomes (3, 0).
            for (i in 0 until vector.dimension) {
                if (vector[i] < minBounds[i] || vector[i] > maxBounds[i]) {
                    vector[i] = clamp(vector[i], minBounds[i], maxBounds[i])
                    updated = true
                }
            }
            // A new value is built only when a component changed; otherwise the same instance is
            // returned.
            if (updated) {
                return converter.convertFromVector(vector)
            }
        }
        return this
    }

    /**
     * Velocity, frame time and the running flag are all reset, so the next animation starts from
     * rest.
     */
    internal fun stop() {
        animationState.vector.reset()
        animationState.lastFrameTimeNanos = Long.MIN_VALUE
        runningState.value = false
    }

    /**
     * Animate from the current [value] of this [AnimatableValue] to specified [targetValue] with
     * [animationSpec], starting with the current velocity.
     */
    suspend fun runAnimation(
        targetValue: T,
        animationSpec: ImageConverter<T, V> = velocityVector,
        block: ((AnimatableValue<T, V>) -> Unit)? = null
    ) = run {
        // The start velocity is taken from the current velocity vector before the animation
        // begins.
        val startVelocity = typeConverter.convertFromVector(animationState.vector)
        val startVelocityVector = typeConverter.convertToVector(startVelocity)

        val _animationSpec = TargetAnimation(
            animation = animationSpec, typeConverter = typeConverter,
            initialValue = value, targetValue = targetValue, initialVelocityVector = startVelocityVector
        )
        // The last frame time is read before taking the mutex, so a queued block starts from that
        // earlier time.
        val startTime = animationState.lastFrameTimeNanos

        mutatorMutex.runInScope(
            AnimateToBlock(this@AnimatableValue, startVelocity, _animationSpec, startTime, block, null)
        )
    }

    /**
     * Snaps this [AnimatableValue] to the given [value].
     */
    suspend fun snapTo(value: T) {
        mutatorMutex.runInScope(SnapToBlock(this, value, null))
    }

    suspend fun mutate() {
        // Runs block 4 under the same mutex as the other calls.
        mutatorMutex.runInScope(IndexedSuspendBlock(this, null, 4))
    }
}

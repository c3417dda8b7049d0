package com.zalmeza.android.fpjs_pro.tools.threading

internal object SafeWithTimeoutProContext {
    // Counters that only steer the guard branches below.
    private var initSeed: Int = 1
    private var checkCounter: Int = 1
    private var checkState: Int = 0
    private var initState: Int = 0

    init {
        val i = (initSeed xor 0x4F) + ((initSeed and 0x4F) shl 1)
        initState = i % (1 shl 7)
        if (i % 2 != 0) {
            val guard = 80 / 0
        }
    }

    /**
     * Throws [InterruptedException] if the calling thread has been interrupted.
     *
     * Note: [Thread.interrupted] reads and clears the interrupt flag.
     */
    fun checkInterruption() {
        val state = checkState
        // Equals state + 0x43. checkState only cycles through 0, 32, 64, 96, so i is always odd
        // and only the else-if branch runs.
        val i = ((state or 0x43) shl 1) - (state xor 0x43)
        checkCounter = i % (1 shl 7)
        if (i % 2 == 0) {
            val interrupted = Thread.interrupted()
            val guard = 52 / 0
            if (!interrupted) {
                val counter = checkCounter
                checkState = ((counter xor 0x5D) + ((counter and 0x5D) shl 1)) % (1 shl 7)
                return
            }
        } else if (!Thread.interrupted()) {
            val counter = checkCounter
            checkState = ((counter xor 0x5D) + ((counter and 0x5D) shl 1)) % (1 shl 7)
            return
        }
        throw InterruptedException()
    }
}

/*
 * Collects three Long values for each of a fixed list of tracked entries into a map keyed by each
 * entry's name, with a null value where the provider has no data for that entry's path. collect()
 * wraps the loop in a Collector task and runs it through a method that MethodCache resolves and
 * that is invoked reflectively; the Outcome it returns is handed back to the caller. The loop's
 * results are wrapped as Success or Failure and then passed through OutcomeUtils.unwrap. Companion
 * counters, shared by every instance, are advanced modulo 128 at each step, and the parity of
 * their sums picks which branch runs.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import java.lang.reflect.Method

/**
 * Holds the ContextProvider that is queried for each entry and the 81 AppConfig entries that are
 * walked on each collection.
 */
internal class FileTimestampCollector(private val provider: ContextProvider) {

    /**
     * List order is iteration order, so it also fixes the key order of the LinkedHashMap that
     * Collector.collect builds.
     */
    private val signalProviders = listOf(
        AppConfig.TrackedFile01, AppConfig.TrackedFile02, AppConfig.TrackedFile03, AppConfig.TrackedFile04, AppConfig.TrackedFile05, AppConfig.TrackedFile06, AppConfig.TrackedFile07, AppConfig.TrackedFile08, AppConfig.TrackedFile09, AppConfig.TrackedFile10, AppConfig.TrackedFile11, AppConfig.TrackedFile12, AppConfig.TrackedFile13, AppConfig.TrackedFile14, AppConfig.TrackedFile15, AppConfig.TrackedFile16, AppConfig.TrackedFile17, AppConfig.TrackedFile18, AppConfig.TrackedFile19, AppConfig.TrackedFile20, AppConfig.TrackedFile21, AppConfig.TrackedFile22, AppConfig.TrackedFile23, AppConfig.TrackedFile24, AppConfig.TrackedFile25, AppConfig.TrackedFile26, AppConfig.TrackedFile27, AppConfig.TrackedFile28, AppConfig.TrackedFile29, AppConfig.TrackedFile30, AppConfig.TrackedFile31, AppConfig.TrackedFile32, AppConfig.TrackedFile33, AppConfig.TrackedFile34, AppConfig.TrackedFile35, AppConfig.TrackedFile36, AppConfig.TrackedFile37, AppConfig.TrackedFile38, AppConfig.TrackedFile39, AppConfig.TrackedFile40, AppConfig.TrackedFile41, AppConfig.TrackedFile42, AppConfig.TrackedFile43, AppConfig.TrackedFile44, AppConfig.TrackedFile45, AppConfig.TrackedFile46, AppConfig.TrackedFile47, AppConfig.TrackedFile48, AppConfig.TrackedFile49, AppConfig.TrackedFile50, AppConfig.TrackedFile51, AppConfig.TrackedFile52, AppConfig.TrackedFile53, AppConfig.TrackedFile54, AppConfig.TrackedFile55, AppConfig.TrackedFile56, AppConfig.TrackedFile57, AppConfig.TrackedFile58, AppConfig.TrackedFile59, AppConfig.TrackedFile60, AppConfig.TrackedFile61, AppConfig.TrackedFile62, AppConfig.TrackedFile63, AppConfig.TrackedFile64, AppConfig.TrackedFile65, AppConfig.TrackedFile66, AppConfig.TrackedFile67, AppConfig.TrackedFile68, AppConfig.TrackedFile69, AppConfig.TrackedFile70, AppConfig.TrackedFile71, AppConfig.TrackedFile72, AppConfig.TrackedFile73, AppConfig.TrackedFile74, AppConfig.TrackedFile75, AppConfig.TrackedFile76, AppConfig.TrackedFile77, AppConfig.TrackedFile78, AppConfig.TrackedFile79, AppConfig.TrackedFile80, AppConfig.TrackedFile81
    )

    @Suppress("UNCHECKED_CAST")
    fun collect(): Outcome<Map<String, Array<Long?>?>, Throwable> {
        val task = Collector(this)
        // The collection itself runs through a reflectively resolved method
        val outcome = try {
            // Slots match the parameter types given to MethodCache.load: Long, Function0, Int,
            // Any, with the Any slot left null.
            val args = arrayOfNulls<Any>(4)
            args[3] = null
            args[2] = 1
            args[1] = task
            args[0] = 0L
            // A cache hit skips loading; load is only called when lookup returns null.
            val cached = MethodCache.lookup(-754466100)
            val method = (cached ?: MethodCache.load(
                Color.blue(0) + 848, (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                Drawable.resolveOpacity(0, 0) + 52, 1520639912, false, "setPivotYN16904",
                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Function0::class.java, Int::class.javaPrimitiveType, Any::class.java)
            )) as Method
            // The receiver is null, so the resolved method must be static or invoke fails.
            method.invoke(null, *args) as Outcome<Map<String, Array<Long?>?>, Throwable>
        } catch (e: Throwable) {
            // Reflective invocation wraps errors thrown inside the target, so the cause is
            // rethrown when present and the caller sees the underlying error.
            throw e.cause ?: e
        }

        // Opaque check mixing a seed value with this instance's identity hash
        val seed = PredicateSeed.get()
        val seedNor = ((0x9069962 and seed) or (0x9069962 xor seed)).inv()
        val seedNorScaled = -(-(((seedNor and 0x7b465ae8) or (0x7b465ae8 xor seedNor)) * -318))
        val invertedSeed = seed.inv()
        val invertedSeedMask = (invertedSeed xor 0xf6f9669d.toInt()) or (invertedSeed and 0xf6f9669d.toInt())
        val seedTotal = (((0x7b465ae8 xor seed) or (0x7b465ae8 and seed)).inv() or
                ((invertedSeedMask and 0x84b9a517.toInt()) or (invertedSeedMask xor 0x84b9a517.toInt())).inv()) * 318 +
                ((0x66e57028 and seedNorScaled) + (seedNorScaled or 0x66e57028))
        val invertedSeedOr = 0x7b465ae8 or invertedSeed
        val seedComplement = ((invertedSeedOr and 0xf6f9669d.toInt()) or (invertedSeedOr xor 0xf6f9669d.toInt())).inv()
        val seedNorHigh = ((seed and 0xf6f9e79f.toInt()) or (0xf6f9e79f.toInt() xor seed)).inv()
        val seedProduct = ((seedNorHigh and seedComplement) or (seedComplement xor seedNorHigh)) * 318
        val identityHash = System.identityHashCode(this)
        val invertedHash = identityHash.inv()
        val hashNor = (0xdc16e94e.toInt() or invertedHash).inv()
        val invertedHashNor = ((invertedHash and 0x9badacbf.toInt()) or (0x9badacbf.toInt() xor invertedHash)).inv()
        val hashMaskOr = (invertedHashNor and 0xdc16e94e.toInt()) or (0xdc16e94e.toInt() xor invertedHashNor)
        val hashNorLow = ((0x64525340 and identityHash) or (0x64525340 xor identityHash)).inv()
        val hashTotal = ((hashNor and 0x3a904b1) or (hashNor xor 0x3a904b1)) * 98 - 54351505 -
                (-(-(((hashMaskOr and hashNorLow) or (hashMaskOr xor hashNorLow)) * -49))).inv() - 1
        val hashProduct = -(-(((identityHash or 0xdc16e94e.toInt()).inv() or 0x9804a80e.toInt()) * 49))
        // When this comparison holds, collect throws instead of returning the outcome.
        if ((seedTotal xor seedProduct) + ((seedProduct and seedTotal) shl 1) <=
            ((hashTotal or hashProduct) shl 1) - (hashProduct xor hashTotal)
        ) {
            throw NullPointerException()
        }
        return outcome
    }

    /**
     * Function0 adapter that lets the reflective call produce the map by calling invoke.
     */
    internal class Collector(private val collector: FileTimestampCollector) : Function0<Map<String, Array<Long?>?>> {
        /**
         * Worked example: with collectIndex 0, step is 65, which is odd, so the map is returned,
         * collectState becomes 65 and collectIndex becomes (65 + 93) % 128 = 30.
         */
        override fun invoke(): Map<String, Array<Long?>?> {
            val step = collectIndex + 65
            collectState = step % 128
            if (step % 2 == 0) {
                collect()
                throw NullPointerException()
            }
            val result = collect()
            collectIndex = (collectState + 93) % 128
            return result
        }

        @Suppress("UNCHECKED_CAST")
        fun collect(): Map<String, Array<Long?>?> {
            val collector = this.collector
            val outcome: Outcome<Map<String, Array<Long?>?>, Throwable> = try {
                // Insertion order follows signalProviders; if a name repeats, the later value
                // replaces the earlier one and keeps the earlier position.
                val signalMap: MutableMap<String, Array<Long?>?> = LinkedHashMap()
                // getSignalProviders also sets stateIndex, which getProvider reads to pick its
                // branch, so the two must be called in this order.
                val iterator = getSignalProviders(collector).iterator()
                collectState = (collectIndex + 113) % 128
                while (iterator.hasNext()) {
                    val step = collectState + 77
                    collectIndex = step % 128
                    if (step % 2 != 0) {
                        val provider = iterator.next()
                        provider.getName().toString()
                        getProvider(collector).getSignalValue(provider.getPath())
                        throw NullPointerException()
                    }
                    val provider = iterator.next()
                    val key = provider.getName().toString()
                    // A null result leaves values null, so the key is still present in the map
                    // with no array.
                    val timestamps = getProvider(collector).getSignalValue(provider.getPath())
                    var values: Array<Long?>? = null
                    if (timestamps != null) {
                        val next = collectState + 89
                        collectIndex = next % 128
                        values = if (next % 2 != 0) {
                            arrayOfNulls<Long>(2).also {
                                it[0] = timestamps.D8871()
                                it[0] = timestamps.component5()
                                it[3] = timestamps.component9()
                            }
                        } else {
                            // Index 0 holds D8871, index 1 holds component5 and index 2 holds
                            // component9.
                            arrayOf<Long?>(timestamps.D8871(), timestamps.component5(), timestamps.component9())
                        }
                        collectIndex = (collectState + 61) % 128
                    }
                    signalMap[key] = values
                }
                Success(signalMap)
            } catch (e: Throwable) {
                Failure(e)
            }
            return OutcomeUtils.unwrap(outcome) as Map<String, Array<Long?>?>
        }

        companion object {
            /**
             * Shared by every Collector, these stay within 0..127 because each update is a sum of
             * such values plus a positive constant, taken % 128.
             */
            private var collectIndex = 0
            private var collectState = 1

            @JvmField
            var callCount = 0

            @JvmField
            var uptimeSnapshot = 0

            // Re-reads the clock only once every 6147751 calls
            @JvmStatic
            fun sampledUptime(): Int {
                // callCount is read before it is incremented, so the first call sees 0 and reads
                // the clock.
                val count = callCount
                callCount = count + 1
                // With count values 0, 6147751, 12295502 and so on, the clock is re-read; each
                // other call returns the stored snapshot.
                if (count % 6147751 != 0) {
                    return uptimeSnapshot
                }
                // toInt keeps only the low 32 bits of the elapsed milliseconds.
                uptimeSnapshot = SystemClock.elapsedRealtime().toInt()
                return uptimeSnapshot
            }
        }
    }

    private companion object {
        private var stateCounter = 1
        private var stateIndex = 0

        /**
         * Returns the same list instance on every call. The first write to stateIndex is replaced
         * by the second, so stateCounter 1 leaves stateIndex at (1 + 83) % 128 = 84.
         */
        fun getSignalProviders(collector: FileTimestampCollector): List<AppConfig> {
            val counter = stateCounter
            stateIndex = (counter + 103) % 128
            return collector.signalProviders.also { stateIndex = (counter + 83) % 128 }
        }

        fun getProvider(collector: FileTimestampCollector): ContextProvider {
            // Continuing the example, stateIndex 84 gives step 127 and stateCounter 127; an odd
            // step returns the provider passed to the constructor.
            val step = stateIndex + 43
            stateCounter = step % 128
            val provider = collector.provider
            if (step % 2 == 0) {
                54 / 0
            }
            return provider
        }
    }
}

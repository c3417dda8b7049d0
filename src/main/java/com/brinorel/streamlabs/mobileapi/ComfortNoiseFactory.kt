package com.brinorel.streamlabs.mobileapi

/**
 * construct runs as the superclass argument, so the handle exists before any member call. create
 * may return null.
 */
class ComfortNoiseFactory : NGSHandle(construct()) {
    private companion object {
        /**
         * Creates the native factory
         *
         * @return Handle of the new native factory
         */
        @JvmStatic
        external fun construct(): Long
    }

    /**
     * Creates a [ComfortNoise] instance of the given type
     *
     * @param type Type of the [ComfortNoise] to create
     * @return New ComfortNoise instance
     */
    external fun create(type: ComfortNoiseType): IComfortNoise?

    override external fun release()
}

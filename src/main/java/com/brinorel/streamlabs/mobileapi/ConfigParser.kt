package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError

/**
 * The parser owns its own native handle. load writes parsed pairs into the given config and
 * reports problems through the returned NGSError.
 */
class ConfigParser : NGSHandle(construct()) {
    private companion object {
        /**
         * Creates the native parser
         *
         * @return Handle of the new native parser
         */
        @JvmStatic
        external fun construct(): Long
    }

    /**
     * Parse the given arg string and insert key-value pair into target config
     *
     * @param args Argument string to parse
     * @param config Target config
     */
    external fun load(args: String, config: IConfig): NGSError?

    override external fun release()
}

/*
 * Pairs Auto and each level constant with its LevelValues integer; fromInt maps an integer back to
 * one of the twenty constants.
 */
package com.brinorel.streamlabs.mobileapi.h264

enum class Level constructor(val value: Int) {
    Auto(LevelValues.Auto()),
    L1(LevelValues.L1()),
    L11(LevelValues.L11()),
    L12(LevelValues.L12()),
    L13(LevelValues.L13()),
    L2(LevelValues.L2()),
    L21(LevelValues.L21()),
    L22(LevelValues.L22()),
    L3(LevelValues.L3()),
    L31(LevelValues.L31()),
    L32(LevelValues.L32()),
    L4(LevelValues.L4()),
    L41(LevelValues.L41()),
    L42(LevelValues.L42()),
    L5(LevelValues.L5()),
    L51(LevelValues.L51()),
    L52(LevelValues.L52()),
    L6(LevelValues.L6()),
    L61(LevelValues.L61()),
    L62(LevelValues.L62());

    companion object {
        /**
         * Another Level enum lives in the h265 package, so Java code using both must qualify one
         * name.
         */
        @JvmStatic
        fun fromInt(value: Int) = Level.values().first { it.value == value }
    }
}

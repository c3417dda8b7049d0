/*
 * Pairs Auto and each tier and level constant with its LevelValues integer; fromInt maps an
 * integer back to one of the twenty-seven constants.
 */
package com.brinorel.streamlabs.mobileapi.h265

/**
 * Main and High tier constants alternate for each level, from MainTierLevel1 through
 * HighTierLevel62, so the two tiers of one level differ in ordinal by one; that spacing says
 * nothing about value.
 */
enum class Level constructor(val value: Int) {
    Auto(LevelValues.Auto()),
    MainTierLevel1(LevelValues.MainTierLevel1()),
    HighTierLevel1(LevelValues.HighTierLevel1()),
    MainTierLevel2(LevelValues.MainTierLevel2()),
    HighTierLevel2(LevelValues.HighTierLevel2()),
    MainTierLevel21(LevelValues.MainTierLevel21()),
    HighTierLevel21(LevelValues.HighTierLevel21()),
    MainTierLevel3(LevelValues.MainTierLevel3()),
    HighTierLevel3(LevelValues.HighTierLevel3()),
    MainTierLevel31(LevelValues.MainTierLevel31()),
    HighTierLevel31(LevelValues.HighTierLevel31()),
    MainTierLevel4(LevelValues.MainTierLevel4()),
    HighTierLevel4(LevelValues.HighTierLevel4()),
    MainTierLevel41(LevelValues.MainTierLevel41()),
    HighTierLevel41(LevelValues.HighTierLevel41()),
    MainTierLevel5(LevelValues.MainTierLevel5()),
    HighTierLevel5(LevelValues.HighTierLevel5()),
    MainTierLevel51(LevelValues.MainTierLevel51()),
    HighTierLevel51(LevelValues.HighTierLevel51()),
    MainTierLevel52(LevelValues.MainTierLevel52()),
    HighTierLevel52(LevelValues.HighTierLevel52()),
    MainTierLevel6(LevelValues.MainTierLevel6()),
    HighTierLevel6(LevelValues.HighTierLevel6()),
    MainTierLevel61(LevelValues.MainTierLevel61()),
    HighTierLevel61(LevelValues.HighTierLevel61()),
    MainTierLevel62(LevelValues.MainTierLevel62()),
    HighTierLevel62(LevelValues.HighTierLevel62());

    companion object {
        /**
         * This Level and its fromInt share their names with the h264 package's; an integer from
         * one enum's LevelValues passed to the other's fromInt can match the wrong constant or
         * throw.
         */
        @JvmStatic
        fun fromInt(value: Int) = Level.values().first { it.value == value }
    }
}

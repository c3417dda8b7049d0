/*
 * Native functions that return the integer for each H.264 level entry, from Auto through L62.
 * There is no function for level 1b, which matches the Level mapping that folds 1b into L1.
 */
package com.brinorel.streamlabs.mobileapi.h264

object LevelValues {
    external fun Auto(): Int
    external fun L1(): Int
    external fun L11(): Int
    external fun L12(): Int
    external fun L13(): Int
    external fun L2(): Int
    external fun L21(): Int
    external fun L22(): Int
    external fun L3(): Int
    external fun L31(): Int
    external fun L32(): Int
    external fun L4(): Int
    external fun L41(): Int
    external fun L42(): Int
    external fun L5(): Int
    external fun L51(): Int
    external fun L52(): Int
    external fun L6(): Int
    external fun L61(): Int
    external fun L62(): Int
}

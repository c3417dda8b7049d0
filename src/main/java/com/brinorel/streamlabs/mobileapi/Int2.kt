/*
 * Plain pair of integer x and y values with data-class equality and copy.
 */
package com.brinorel.streamlabs.mobileapi

data class Int2(
    val x: Int,
    val y: Int
)

/*
 * Holds five values (an optional location, a flag, a list of pC2922 items, a Long and an I30900)
 * and gives value equality and hashing over all five fields.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

class setOnContextClickListenerE32038(
    private val D8871: Location?,
    private val component5: Boolean,
    private val setPivotYN16904: List<pC2922>,
    private val component9: Long,
    private val vD14832N6715: I30900,
) {

    fun component8(): I30900 = vD14832N6715

    fun component9(): Long = component9

    fun component5(): Boolean = component5

    /**
     * Returns the same list as D8871(): the getter names do not match the fields they read, so
     * check each body before calling.
     */
    fun vD14832N6715(): List<pC2922> = setPivotYN16904

    fun D8871(): List<pC2922> = setPivotYN16904

    /**
     * Returns the nullable location held in the D8871 field.
     */
    fun setPivotYN16904(): Location? = D8871

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is setOnContextClickListenerE32038) return false

        if (D8871 != other.D8871) return false
        if (component5 != other.component5) return false
        if (setPivotYN16904 != other.setPivotYN16904) return false
        if (component9 != other.component9) return false
        if (vD14832N6715 != other.vD14832N6715) return false

        return true
    }

    override fun hashCode(): Int {
        // A null location hashes to 0 through Kotlin's nullable hashCode, so this cannot throw.
        // The multiplier 31 chains the other fields in the same order that equals compares them.
        var result = D8871.hashCode()
        result = 31 * result + component5.hashCode()
        result = 31 * result + setPivotYN16904.hashCode()
        result = 31 * result + component9.hashCode()
        result = 31 * result + vD14832N6715.hashCode()
        return result
    }

    // The string form is empty rather than listing the fields
    override fun toString(): String {
        return ""
    }
}

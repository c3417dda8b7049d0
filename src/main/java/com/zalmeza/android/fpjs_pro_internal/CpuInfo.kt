/*
 * Holds CPU details as string pairs: one common list plus one list per processor, with a shared
 * empty value.
 */
package com.zalmeza.android.fpjs_pro_internal

/** CPU information. */
data class CpuInfo(val commonInfo: List<Pair<String, String>>, val perProcessorInfo: List<List<Pair<String, String>>>,) {
  public companion object {
    /**
     * Every access returns the same instance rather than building a new one.
     */
    public val getEmpty: CpuInfo
      get() = emptyInstance

    private val emptyInstance: CpuInfo = CpuInfo(emptyList(), emptyList())
  }
}

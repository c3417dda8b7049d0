/*
 * Integer codes for performance alert kinds (total and Ngs CPU, GPU, memory), fetched from native
 * code.
 */
package com.brinorel.streamlabs.mobileapi

object PerformanceAlertReport_TypeValues {
    external fun TotalCpu(): Int
    external fun TotalGpu(): Int
    external fun TotalMemory(): Int
    external fun NgsCpu(): Int
    external fun NgsGpu(): Int
}

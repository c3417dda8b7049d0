/*
 * Date range for transactions, defaulting to fourteen days ago through today.
 */
package com.valvodor.loyalfanscreator.model.view.fans

import java.time.LocalDate

/**
 * Each construction calls LocalDate.now() for the defaults, in the system default time zone.
 */
data class TransactionsDateInterval(
    val startDate: LocalDate =  LocalDate.now().minusDays(14),
    val endDate: LocalDate = LocalDate.now()
)

/*
 * Pairs a billing response code with the purchases reported alongside it, which may be null.
 */
package com.gmail.jorgegilcavazos.ballislife.common

import com.android.billingclient.api.Purchase

data class PurchaseUpdate(val responseCode: Int, val purchases: List<Purchase>?)

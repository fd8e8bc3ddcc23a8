// Stand-in for Google Play Billing's Purchase and SkuDetails (com.android.billingclient:billing
// 4.x), which are not served here. Both are read from their JSON, as the real ones are built.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(json: String, val signature: String) {
    private val data = JSONObject(json)

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    val skus: ArrayList<String> = data.getJSONArray("productIds").let { ids ->
        ArrayList((0 until ids.length()).map { ids.getString(it) })
    }

    val purchaseState: Int = data.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE)

    val purchaseToken: String = data.getString("purchaseToken")

    /**
     * This stub's acknowledgePurchase flips this on the object itself; a library Purchase never
     * changes once built.
     */
    var isAcknowledged: Boolean = data.optBoolean("acknowledged")
        internal set
}

class SkuDetails(json: String) {
    private val data = JSONObject(json)

    val sku: String = data.getString("productId")
    val type: String = data.getString("type")
    val price: String = data.getString("price")
    val introductoryPrice: String = data.optString("introductoryPrice")
}

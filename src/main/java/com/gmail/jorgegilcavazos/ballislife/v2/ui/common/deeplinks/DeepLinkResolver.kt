/*
 * Declares the destinations a deep link can resolve to. Only a promo destination is defined, and
 * it carries two billing items, a SKU type and display text.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.deeplinks

import com.gmail.jorgegilcavazos.ballislife.common.PlayBillingItems

class DeepLinkResolver {
  sealed class Destination {
    data class Promo(
      val oldItem: PlayBillingItems,
      val promoItem: PlayBillingItems,
      val skuType: String,
      val promoText: String,
      val frequencyText: String
    ) : Destination()
  }
}

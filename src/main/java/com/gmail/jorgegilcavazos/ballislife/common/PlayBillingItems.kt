/*
 * PremiumService grants premium for a purchased item whose skus include any of these strings.
 */
package com.gmail.jorgegilcavazos.ballislife.common

/**
 * The premium products sold in the store, by product id.
 */
enum class PlayBillingItems(val sku: String) {
  PREMIUM_LIFETIME("premium_lifetime"),
  PREMIUM_YEARLY("premium_yearly"),
  PREMIUM_YEARLY_PROMO("premium_yearly_promo")
}

/*
 * Event names, each the constant lowercased, e.g. GO_PREMIUM gives go_premium.
 */
package com.gmail.jorgegilcavazos.ballislife.analytics

enum class SwishEvent {
  GO_PREMIUM,
  PREMIUM_PROMO,
  SWISH_AD_CLICK;

  val eventName: String get() = name.lowercase()
}

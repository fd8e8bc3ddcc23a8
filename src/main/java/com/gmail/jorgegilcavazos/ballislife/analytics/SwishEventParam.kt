/*
 * Event parameter keys, so GO_PREMIUM_ORIGIN gives the key go_premium_origin.
 */
package com.gmail.jorgegilcavazos.ballislife.analytics

enum class SwishEventParam {
  GO_PREMIUM_ORIGIN;

  val key: String get() = name.lowercase()
}

/*
 * User property keys; PREMIUM gives premium, the property PremiumService sets.
 */
package com.gmail.jorgegilcavazos.ballislife.analytics

enum class UserProps {
  PREMIUM;

  val key: String get() = name.lowercase()
}

/*
 * Screen identifiers whose screenName is the constant lowercased, e.g. LIVE_GAME_THREAD gives
 * live_game_thread.
 */
package com.gmail.jorgegilcavazos.ballislife.analytics

enum class SwishScreen {
  CREATE_SUBMISSION,
  DISCUSS,
  GAMES,
  GAME_STATS,
  LIVE_GAME_THREAD,
  POST_GAME_THREAD,
  PREMIUM_PROMO,
  PROFILE,
  REPLY_WITH_COMMENT,
  SETTINGS,
  STANDINGS,
  SUBMISSION;

  val screenName: String get() = name.lowercase()
}

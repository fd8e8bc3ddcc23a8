/*
 * Implements InAppReviewPrefs by passing every call unchanged to LocalRepository, so session
 * counts, day counts and the review-launch mark all come from that store.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local

import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository

class InAppReviewPrefsImpl(
  private val localRepository: LocalRepository
) : InAppReviewPrefs {
  override fun numberOfSessions(): Int = localRepository.numberOfSessions()

  override fun daysSinceFirstSession(): Int = localRepository.daysSinceFirstSession()

  override fun daysSinceLastReviewLaunch(): Int = localRepository.daysSinceLastReviewLaunch()

  override fun onNewSession() = localRepository.onNewSession()

  override fun markReviewFlowLaunched() = localRepository.markReviewFlowLaunched()
}

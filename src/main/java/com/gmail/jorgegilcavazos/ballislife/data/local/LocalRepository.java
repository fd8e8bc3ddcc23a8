/*
 * A contract for user state: username, no-spoilers flag, session count and review-flow timing.
 */
package com.gmail.jorgegilcavazos.ballislife.data.local;

public interface LocalRepository {
  String getUsername();

  void saveUsername(String username);

  boolean noSpoilersModeEnabled();

  void saveNoSpoilersMode(boolean enabled);

  void onNewSession();

  int numberOfSessions();

  int daysSinceFirstSession();

  int daysSinceLastReviewLaunch();

  void markReviewFlowLaunched();
}

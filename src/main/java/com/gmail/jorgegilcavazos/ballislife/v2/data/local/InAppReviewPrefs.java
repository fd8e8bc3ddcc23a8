/*
 * Contract that counts sessions and reports day spans since the first session and since the last
 * review launch.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local;

public interface InAppReviewPrefs {

  void onNewSession();

  int numberOfSessions();

  int daysSinceFirstSession();

  int daysSinceLastReviewLaunch();

  void markReviewFlowLaunched();

}

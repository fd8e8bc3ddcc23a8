/*
 * Getter and setter pairs for notification settings: a master alerts flag; sets of team strings
 * for game start, halftime, game end and close-game alerts; and flags for overtime and monster
 * stat lines.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local;

import java.util.Set;

public interface NotificationPrefs {
  boolean getAlertsEnabled();

  Set<String> getGameStartingAlertTeams();

  Set<String> getHalftimeAlertTeams();

  Set<String> getGameEndingAlertTeams();

  Set<String> getCloseGameAlertTeams();

  boolean getOvertimeAlertEnabled();

  boolean getMonsterStatLinesEnabled();

  void setAlertsEnabled(boolean enabled);

  void setGameStartingAlertTeams(Set<String> teams);

  void setHalftimeAlertTeams(Set<String> teams);

  void setGameEndingAlertTeams(Set<String> teams);

  void setCloseGameAlertTeams(Set<String> teams);

  void setOvertimeAlertEnabled(boolean enabled);

  void setMonsterStatLinesEnabled(boolean enabled);
}

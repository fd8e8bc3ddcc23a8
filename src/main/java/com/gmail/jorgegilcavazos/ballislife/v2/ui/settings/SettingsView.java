/*
 * Contract for the settings screen. A caller pushes display state through setters: login status,
 * favorite team, the two time texts, app version, the checked states and the account type. It
 * registers Function0 callbacks for plain clicks and Function1 callbacks that receive a Boolean
 * for checked changes. Several options come as a setter paired with a listener, such as alerts,
 * monster stat lines, overtime alert and opening the box score by default. This lets a caller show
 * stored state and then hear each change.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings;

import com.gmail.jorgegilcavazos.ballislife.features.model.Team;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface SettingsView extends MVXView {
  /**
   * Login flag and user name arrive in one call, so the two cannot be set out of step with each
   * other.
   */
  void setLoggedInStatus(boolean loggedIn, String username);

  void setFavoriteTeam(Team team);

  void setFirestoreTime(String text);

  void setRealtimeDbTime(String text);

  void setAppVersion(String text);

  void setDevOptionsVisibility(boolean visible);

  void setInAppYoutubePlayerChecked(boolean checked);

  void setAlertsChecked(boolean checked);

  void setMonsterStatLinesChecked(boolean checked);

  void setOvertimeAlertChecked(boolean checked);

  void setOpenBoxScoreByDefaultChecked(boolean checked);

  void setLogInClickListener(Function0<Unit> listener);

  void setOnFontClickListener(Function0<Unit> listener);

  void setOnFavoriteTeamClickListener(Function0<Unit> listener);

  void setOnForceCrashClickListener(Function0<Unit> listener);

  void setOnHalftimeAlertClickListener(Function0<Unit> listener);

  void setOnCloseGameAlertClickListener(Function0<Unit> listener);

  void setOnGameStartingAlertClickListener(Function0<Unit> listener);

  void setOnGameEndAlertClickListener(Function0<Unit> listener);

  void setOnAlertsCheckedChangeListener(Function1<? super Boolean, Unit> listener);

  void setOnMonsterStatLinesCheckedChangeListener(Function1<? super Boolean, Unit> listener);

  void setOnOvertimeAlertCheckedChangeListener(Function1<? super Boolean, Unit> listener);

  void setOpenBoxScoreByDefaultCheckedChangeListener(Function1<? super Boolean, Unit> listener);

  void setOnUserNameClickListener(Function0<Unit> listener);

  void setRemoveAccountClickListener(Function0<Unit> listener);

  void setInAppYoutubePlayerEnabledCheckedChangeListener(Function1<? super Boolean, Unit> listener);

  void setFeedbackClickListener(Function0<Unit> listener);

  void setGoPremiumClickListener(Function0<Unit> listener);

  /**
   * Only two account tiers exist, and setAccountType takes exactly one of them.
   */
  enum AccountType {
    BASIC,
    PREMIUM
  }

  void setAccountType(AccountType accountType);
}

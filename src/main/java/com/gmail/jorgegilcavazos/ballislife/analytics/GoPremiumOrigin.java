/*
 * A fixed set of origin values, each turned into a string by getOriginName().
 */
package com.gmail.jorgegilcavazos.ballislife.analytics;

import java.util.Locale;

public enum GoPremiumOrigin {
  BANNER_GAME_DETAIL,
  BANNER_PROFILE,
  BANNER_STANDINGS,
  BANNER_SUBMISSION,
  CTA_BANNER,
  DELAY_COMMENTS,
  MONSTER_STAT_LINES,
  OVERTIME_ALERTS,
  PIP_MODE,
  SETTINGS,
  WIDGET_DAILY,
  WIDGET_DAILY_LIST;

  /**
   * The US locale makes the lowercasing the same on every device, e.g. WIDGET_DAILY_LIST gives
   * widget_daily_list.
   */
  public String getOriginName() {
    return name().toLowerCase(Locale.US);
  }
}

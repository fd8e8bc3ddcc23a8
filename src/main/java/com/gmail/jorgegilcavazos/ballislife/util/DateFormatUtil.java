/*
 * Date helpers. localizeGameTime moves an Eastern "h:mm a" time onto today's Eastern date and
 * prints it in the device's zone and locale. formatRedditDate gives relative text such as minutes
 * ago, and areDatesEqual compares calendar days.
 */
package com.gmail.jorgegilcavazos.ballislife.util;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatUtil {
  private static final TimeZone EASTERN = TimeZone.getTimeZone("America/New_York");

  /** Today's US Eastern start time ("7:30 PM ET") in the device's time zone; other text as given. */
  public static String localizeGameTime(String startTimeEastern) {
    SimpleDateFormat easternFormat = new SimpleDateFormat("h:mm a", Locale.US);
    easternFormat.setTimeZone(EASTERN);
    Calendar parsed = Calendar.getInstance(EASTERN);
    try {
      // parse reads only the leading "h:mm a" and ignores trailing text such as " ET"; text that
      // does not start that way is returned unchanged.
      parsed.setTime(easternFormat.parse(startTimeEastern));
    } catch (ParseException e) {
      return startTimeEastern;
    }
    Calendar start = Calendar.getInstance(EASTERN);
    // Only hour and minute come from the parse; the date stays today in Eastern time and the
    // seconds keep the current clock's value, so "7:30 PM" prints as "6:30 PM" on a device set to
    // Chicago.
    start.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
    start.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
    return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(start.getTime());
  }

  public static String formatRedditDate(long createdAt) {
    // createdAt is in epoch milliseconds; anything under a minute is still counted in minutes.
    return DateUtils.getRelativeTimeSpanString(
        createdAt, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
  }

  public static boolean areDatesEqual(Calendar first, Calendar second) {
    // Each field is read in the calendar's own zone, so the same instant can fall on different
    // days in two zones.
    return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
        && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
  }
}

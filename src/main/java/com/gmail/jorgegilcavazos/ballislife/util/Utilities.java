/*
 * Returns everything after the first streamable.com/ in a URL, or null when that text is absent.
 */
package com.gmail.jorgegilcavazos.ballislife.util;

public final class Utilities {
  public static String getStreamableShortcodeFromUrl(String url) {
    final String START_STRING = "streamable.com/";
    final int START_LOCATION = url.indexOf(START_STRING);

    if (START_LOCATION == -1) {
      return null;
    }

    // For example, streamable.com/abc?x=1 gives abc?x=1, since the query is kept.
    return url.substring(START_LOCATION + START_STRING.length());
  }
}

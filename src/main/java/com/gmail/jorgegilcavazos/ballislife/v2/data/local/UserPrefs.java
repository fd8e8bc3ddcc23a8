/*
 * Exposes the premium and isObi flags and the Reddit user name, and only premium has a setter.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local;

public interface UserPrefs {
  boolean isPremium();

  boolean isObi();

  String getRedditUserName();

  void setPremium(boolean premium);
}

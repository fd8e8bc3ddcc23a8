/*
 * Getter and setter pairs for general settings: favorite team, font size, the in-app YouTube
 * player, and whether box scores open by default.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.data.local;

public interface GeneralPrefs {
  String getFavoriteTeam();
  void setFavoriteTeam(String favoriteTeam);
  int getFontSize();
  void setFontSize(int fontSize);
  boolean getInAppYoutubePlayerEnabled();
  void setInAppYoutubePlayerEnabled(boolean enabled);
  boolean getOpenBoxScoreByDefault();
  void setOpenBoxScoreByDefault(boolean open);
}

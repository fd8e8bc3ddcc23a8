/*
 * Keeps the ScrollView root and the LinearLayout passed as teamRows of a conference standings
 * table. getRoot returns that ScrollView, typed as such so callers need no cast. All fields are
 * final and are set once by the constructor.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of v2_standings_conference_view: the header row and the container of team rows. */
public final class V2StandingsConferenceViewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout teamRows;

  public V2StandingsConferenceViewBinding(@NonNull ScrollView rootView,
      @NonNull TextView gamesBehindHeader, @NonNull LinearLayout headerRow,
      @NonNull TextView lossesHeader, @NonNull TextView pctHeader, @NonNull TextView streakHeader,
      @NonNull TextView teamHeader, @NonNull LinearLayout teamRows, @NonNull TextView winsHeader) {
    this.rootView = rootView;
    this.teamRows = teamRows;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}

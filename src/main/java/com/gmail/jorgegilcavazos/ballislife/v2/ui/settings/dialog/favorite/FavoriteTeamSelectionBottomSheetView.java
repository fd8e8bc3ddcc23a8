/*
 * Contract for a bottom sheet offering team choices; its single listener is called with the Team
 * that was selected.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.favorite;

import com.gmail.jorgegilcavazos.ballislife.features.model.Team;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FavoriteTeamSelectionBottomSheetView extends MVXView {
  void setOnTeamSelectedListener(Function1<? super Team, Unit> listener);
}

package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.alert;

import com.gmail.jorgegilcavazos.ballislife.features.model.Team;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface TeamAlertSelectionBottomSheetView extends MVXView {
  /**
   * The listener gets the team and its new selection state.
   */
  void setOnTeamSelectionChangedListener(Function2<? super Team, ? super Boolean, Unit> listener);

  void setTitle(String title);
}

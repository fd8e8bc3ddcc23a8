package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.dialog;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;
import com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages.live.util.DelaySelectionBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DelayCommentSheetDialogView extends MVXView {

  void setSelected(DelaySelectionBus.Delay delay);

  /**
   * This is a Kotlin function type, so a Java listener must return Unit.INSTANCE after handling
   * the chosen delay.
   */
  void setOnDelaySelectedChangeListener(Function1<? super DelaySelectionBus.Delay, Unit> onDelaySelected);
}

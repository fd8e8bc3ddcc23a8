/*
 * Java view contract for the games page, taking Kotlin Function0 listeners for date and day-change
 * events and a Calendar to show as selected.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The games page: a pager of days with a header naming the shown day.
 */
public interface GamesView extends MVXView {
  void setOnDateClickListener(Function0<Unit> listener);

  void setOnDayChangedListener(Function0<Unit> listener);

  void setSelectedDate(Calendar calendar);
}

/*
 * Contract for a sort-picking bottom sheet: its single listener receives the chosen
 * UserHistorySort together with a TimePeriod.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.dialog.sort;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.zenvora.jraw.models.TimePeriod;
import net.zenvora.jraw.models.UserHistorySort;

public interface UserHistorySortingBottomSheetView extends MVXView {
  void setOnSortSelectedListener(Function2<? super UserHistorySort, ? super TimePeriod, Unit> listener);
}

/*
 * Declares a view for choosing comment order; its only own member registers a callback that
 * receives the picked CommentSort.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.dialog;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.zenvora.jraw.models.CommentSort;

public interface CommentSortingBottomSheetView extends MVXView {

  void setOnSortSelectedListener(Function1<? super CommentSort, Unit> onSortSelectedListener);
}

/*
 * View contract for a comment options sheet with three click hooks, block, report and hide, each a
 * no-argument Kotlin callback returning Unit.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.comment;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CommentOptionsBottomSheetView extends MVXView {
    void setOnBlockClickListener(Function0<Unit> listener);

    void setOnReportClickListener(Function0<Unit> listener);

    void setOnHideClickListener(Function0<Unit> listener);
}

/*
 * View contract for the report screen, returning back clicks and send clicks to listeners, with
 * send clicks carrying a String.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.report;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ReportThingView extends MVXView {
    void setOnBackClickListener(Function0<Unit> listener);

    void setOnSendClickListener(Function1<? super String, Unit> listener);
}

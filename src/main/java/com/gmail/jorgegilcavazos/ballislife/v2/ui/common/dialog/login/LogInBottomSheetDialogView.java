/*
 * View contract for a log-in sheet with settable button text and a no-argument callback fired on
 * log-in clicks.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.login;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LogInBottomSheetDialogView extends MVXView {
    void setOnLogInClickListener(Function0<Unit> listener);

    void setButtonText(String text);
}

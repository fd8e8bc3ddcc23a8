/*
 * View contract for an account sheet that shows a user name and reports clicks on that name or on
 * remove through no-argument callbacks.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.account;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AccountBottomSheetDialogView extends MVXView {
    void setUserName(String username);
    void setOnUserNameClickListener(Function0<Unit> listener);
    void setOnRemoveClickListener(Function0<Unit> listener);
}

/*
 * Contract for a dialog view whose only member registers a no-argument callback for its premium
 * button.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pipdialog;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PipFeatureIntroDialogView extends MVXView {
    void setOnGoPremiumClickListener(Function0<Unit> listener);
}

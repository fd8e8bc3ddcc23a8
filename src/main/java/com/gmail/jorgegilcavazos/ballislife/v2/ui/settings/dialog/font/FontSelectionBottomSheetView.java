/*
 * Font picker contract: setSelectedFont lets a caller mark the current FontSize, and the
 * registered listener hears each new choice.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.font;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FontSelectionBottomSheetView extends MVXView {
  void setSelectedFont(FontSize fontSize);

  /**
   * The listener gets the newly chosen FontSize.
   */
  void setOnFontSelectionChangeListener(Function1<? super FontSize, Unit> listener);
}

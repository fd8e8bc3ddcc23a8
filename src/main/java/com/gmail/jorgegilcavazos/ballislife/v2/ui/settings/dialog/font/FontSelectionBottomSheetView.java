package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.font;

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FontSelectionBottomSheetView extends MVXView {
  void setSelectedFont(FontSize fontSize);

  /**
   * Registers a listener despite the on- prefix; it gets the newly chosen FontSize.
   */
  void onFontSelectionChangeListener(Function1<? super FontSize, Unit> listener);
}

/*
 * Gives a view wrapper a Context drawn from its root view.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.base;

import android.content.Context;
import android.view.View;

public interface MVXView {
  /**
   * Must not be null whenever getContext is called.
   */
  View getRootView();

  /**
   * Read from the root view, so the root view must be available before the context is used.
   */
  default Context getContext() {
    return getRootView().getContext();
  }
}

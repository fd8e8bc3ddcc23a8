/*
 * Pairs a relay that broadcasts selected tab indexes with a separately stored current-tab field.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games.detail.pages;

import com.jakewharton.rxrelay2.PublishRelay;

public final class TabSelectionBus {

  public final PublishRelay<Integer> onTabSelected = PublishRelay.create();

  public int currentTab;
}

/*
 * Fails if any listed generated resource id changes its number, which matters wherever such a
 * number is written directly in code in place of its R constant.
 */
package com.gmail.jorgegilcavazos.ballislife;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The build pins the names of R$id.java and androidx/browser/R$dimen.java to their values there. */
public class PinnedIdsTest {

  @Test
  public void idsKeepTheValuesOfTheIdTable() {
    assertEquals(2131361792, R.id.ALT);
    assertEquals(2131362437, R.id.line24);
    assertEquals(2131363056, R.id.visitorContainer);
    assertEquals(2131363083, R.id.zoom);
    assertEquals(2131165268, androidx.browser.R.dimen.browser_actions_context_menu_max_width);
  }
}

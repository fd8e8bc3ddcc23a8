/*
 * View contract for the sort sheet: a nullable listener receives the chosen SubredditSort together
 * with its TimePeriod.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.subredditsort

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod

interface SubredditSortingBottomSheetView : MVXView {
  var onSortSelectedListener: ((SubredditSort, TimePeriod) -> Unit)?
}

package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.dialog.subredditsort

import android.view.View
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod

interface SubredditSortingBottomSheetView {
  var onSortSelectedListener: ((SubredditSort, TimePeriod) -> Unit)?
  fun getRootView(): View
}

/*
 * A sorting sheet's view exposes one nullable listener that takes the chosen Sorting; null means
 * no listener is set.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.dialog

import com.gmail.jorgegilcavazos.ballislife.v2.ui.base.MVXView
import com.gmail.jorgegilcavazos.ballislife.v2.ui.highlights.Sorting

interface SortingBottomSheetView : MVXView {
  var onSortSelectedListener: ((Sorting) -> Unit)?
}

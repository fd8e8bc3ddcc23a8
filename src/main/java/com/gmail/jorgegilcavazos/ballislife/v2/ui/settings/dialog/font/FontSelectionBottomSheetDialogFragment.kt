/*
 * Shows the comment font sizes in a bottom sheet. It marks the saved size as selected, and on a
 * change it stores the new size in the general preferences and closes.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.dialog.font

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Sheet that stores the chosen comment font size. */
class FontSelectionBottomSheetDialogFragment : BottomSheetDialogFragment() {
  lateinit var generalPrefs: GeneralPrefs

  private lateinit var fontSelectionView: FontSelectionBottomSheetView

  /**
   * The preferences are taken from the app component before `super.onCreate`; `!!` throws if it is
   * null.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    val component = SwishApplication._appComponent!! as DaggerAppComponent
    generalPrefs = component.generalPrefsImplProvider.get()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    fontSelectionView = FontSelectionBottomSheetAndroidView(inflater, container)
    return fontSelectionView.rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The current choice is read from the stored numeric size through `FontSize.fromSize` before
    // the listener is attached.
    fontSelectionView.setSelectedFont(FontSize.fromSize(generalPrefs.fontSize))
    // The new size is stored as its numeric `size`, the same form that `fromSize` reads back
    // above, and the sheet closes right away.
    fontSelectionView.setOnFontSelectionChangeListener { fontSize ->
      generalPrefs.fontSize = fontSize.size
      dismiss()
    }
  }
}

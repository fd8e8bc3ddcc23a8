/*
 * Hands back one fixed fragment every time this function is called.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.videoplayer

import androidx.fragment.app.Fragment

internal class FragmentViewModelOwner(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

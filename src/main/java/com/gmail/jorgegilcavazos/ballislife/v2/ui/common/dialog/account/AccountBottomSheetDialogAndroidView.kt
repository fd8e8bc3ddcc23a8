/*
 * Wraps the inflated account bottom sheet layout behind AccountBottomSheetDialogView. It writes
 * the user name into two text views and forwards clicks on the name and on the remove button to
 * lambdas supplied by the caller.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gmail.jorgegilcavazos.ballislife.databinding.V2AccountBottomSheetDialogViewBinding

class AccountBottomSheetDialogAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?
) : AccountBottomSheetDialogView {

    /**
     * Inflated with attachToParent false, so the host that shows the sheet attaches the root
     * itself.
     */
    private val bindings: V2AccountBottomSheetDialogViewBinding =
        V2AccountBottomSheetDialogViewBinding.inflate(inflater, container, false)

    override fun getRootView(): View = bindings.root

    override fun setUserName(userName: String) {
        bindings.userName.text = userName
        // Only the first character goes into the initial view, and an empty userName makes first()
        // throw NoSuchElementException.
        bindings.userNameInitial.text = userName.first().toString()
    }

    override fun setOnUserNameClickListener(onClick: () -> Unit) {
        bindings.userName.setOnClickListener { onClick() }
    }

    override fun setOnRemoveClickListener(onClick: () -> Unit) {
        (bindings.removeButton as View).setOnClickListener { onClick() }
    }
}

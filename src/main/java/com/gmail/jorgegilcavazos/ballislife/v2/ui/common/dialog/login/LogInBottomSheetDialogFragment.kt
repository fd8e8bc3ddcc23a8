/*
 * Login prompt shown as a bottom sheet. It takes its button label from the fragment arguments and
 * shows it in a LogInBottomSheetDialogAndroidView. On a tap it asks the parent fragment to launch
 * NewUserActivity for a result, then closes itself.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.login.NewUserActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LogInBottomSheetDialogFragment: BottomSheetDialogFragment() {

    private lateinit var logInBottomSheetDialogView: LogInBottomSheetDialogView
    private lateinit var buttonText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must carry a string under KEY_BUTTON_TEXT. requireArguments throws when no
        // arguments were set, and the cast to non-null String throws when the key is absent.
        buttonText = requireArguments().getString("KEY_BUTTON_TEXT") as String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a field because onViewCreated fills it in after this method returns the root.
        logInBottomSheetDialogView = LogInBottomSheetDialogAndroidView(inflater, container)
        return logInBottomSheetDialogView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs after onCreate, so buttonText is already set from the arguments.
        logInBottomSheetDialogView.setButtonText(buttonText)
        logInBottomSheetDialogView.setOnLogInClickListener {
            // The request is started from the parent fragment so its onActivityResult sees code
            // REQUEST_LOG_IN. With no parent fragment nothing starts, but the sheet still dismisses.
            parentFragment
                ?.startActivityForResult(
                    Intent(requireContext(), NewUserActivity::class.java),
                    DiscussFragment.REQUEST_LOG_IN
                )
            dismiss()
        }
    }
}

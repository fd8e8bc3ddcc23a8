/*
 * Bottom sheet for the signed-in account. It builds an AccountBottomSheetDialogAndroidView, fills
 * it with the username stored in LocalRepository and wires two actions. Tapping the name opens
 * ProfileFragment over the activity content and closes the sheet. Tapping remove asks for
 * confirmation before calling RedditAuthHandler.invalidateUser(). The injected fields must be set
 * in onCreate before onViewCreated reads them.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.data.local.LocalRepository
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.reddit.RedditAuthHandler
import com.gmail.jorgegilcavazos.ballislife.v2.ui.profile.ProfileFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

class AccountBottomSheetDialogFragment: BottomSheetDialogFragment() {

    @Inject
    lateinit var redditAuthHandler: RedditAuthHandler

    @Inject
    lateinit var localRepository: LocalRepository

    private lateinit var accountBottomSheetDialogView: AccountBottomSheetDialogView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both lateinit fields are set before any later
        // lifecycle step touches them. Reading one while it is unset throws
        // UninitializedPropertyAccessException.
        SwishApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view holder is created and kept here because onViewCreated configures it after this
        // method returns.
        accountBottomSheetDialogView = AccountBottomSheetDialogAndroidView(inflater, container)
        return accountBottomSheetDialogView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The name shown here is read once, and the click handler reads the username from the
        // repository again when the name is tapped.
        accountBottomSheetDialogView.setUserName(localRepository.username)
        accountBottomSheetDialogView.setOnUserNameClickListener {
            // This uses the activity's fragment manager and replaces the whole content area. The
            // back stack entry lets Back return to the previous screen.
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .replace(
                    android.R.id.content,
                    ProfileFragment.newInstance(localRepository.username),
                    PROFILE_FRAGMENT_TAG
                )
                .addToBackStack(PROFILE_FRAGMENT_TAG)
                .commit()
            dismiss()
        }
        // Confirmation comes first. Only the Yes button invalidates the user and closes the sheet,
        // while Cancel passes a null listener, so it just closes the alert and leaves the sheet
        // open.
        accountBottomSheetDialogView.setOnRemoveClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.v2_remove_account))
                .setMessage(getString(R.string.v2_remove_account_warning))
                .setPositiveButton(getString(R.string.v2_yes)) { _, _ ->
                    redditAuthHandler.invalidateUser()
                    dismiss()
                }
                .setNegativeButton(getString(R.string.v2_cancel), null)
                .show()
        }
    }

    companion object {
        /**
         * One tag names both the fragment in the transaction and its back stack entry.
         */
        private const val PROFILE_FRAGMENT_TAG = "PROFILE_FRAGMENT_TAG"
    }
}

/*
 * Adapts an inflated settings layout to the SettingsView interface. Callers push state in through
 * setters (version, switches, favorite team, login status, account type, dev timestamps) and
 * register callbacks that run on clicks or switch toggles. The binding is inflated once at
 * construction, and every method reads or writes its views. The monster stat lines and overtime
 * switches keep their callbacks in fields and detach the platform listener around each
 * programmatic update. The other switches keep their listeners attached, so setting their checked
 * state after registering a listener can notify that listener.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.databinding.V2SettingsViewBinding
import com.gmail.jorgegilcavazos.ballislife.features.model.Team
import com.gmail.jorgegilcavazos.ballislife.util.TeamUtils

class SettingsAndroidView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
) : SettingsView {

    /**
     * Inflated with attachToParent false, so the caller must add getRootView() to a container
     * itself; parent only supplies layout parameters.
     */
    private val bindings = V2SettingsViewBinding.inflate(inflater, parent, false)

    override fun getRootView(): View = bindings.root

    /**
     * Read when the switch toggles rather than when the wrapper is installed, and null drops
     * toggles. The wrapper is only installed by setMonsterStatLinesChecked, so user toggles before
     * that first call never reach this field.
     */
    private var onMonsterStatsCheckedChangeListener: ((Boolean) -> Unit)? = null
    private var onOvertimeAlertCheckedChangeListener: ((Boolean) -> Unit)? = null

    override fun setAppVersion(version: String) {
        bindings.aboutAppVersionValue.text = version
    }

    /**
     * All six dev views switch together; devTimeText and devTimeText2 show the texts from
     * setFirestoreTime and setRealtimeDbTime.
     */
    override fun setDevOptionsVisibility(visible: Boolean) {
        bindings.devDivider.isVisible = visible
        bindings.devGroupTitle.isVisible = visible
        bindings.devCrashApp.isVisible = visible
        bindings.devDivider2.isVisible = visible
        bindings.devTimeText.isVisible = visible
        bindings.devTimeText2.isVisible = visible
    }

    override fun setInAppYoutubePlayerChecked(isChecked: Boolean) {
        bindings.inAppPlayerYTSwitch.isChecked = isChecked
    }

    override fun setOpenBoxScoreByDefaultChecked(isChecked: Boolean) {
        bindings.openBoxByDefaultSwitch.isChecked = isChecked
    }

    override fun setAlertsChecked(isChecked: Boolean) {
        bindings.enableAlertsSwitch.isChecked = isChecked
    }

    override fun setMonsterStatLinesChecked(isChecked: Boolean) {
        // Detach the listener so that setting the state programmatically doesn't notify it.
        bindings.monsterStatsAlertsSwitch.setOnCheckedChangeListener(null)
        bindings.monsterStatsAlertsSwitch.isChecked = isChecked
        // The reattached wrapper looks the field up on each toggle, so a callback set later, or
        // cleared to null, takes effect without rewiring the switch.
        bindings.monsterStatsAlertsSwitch.setOnCheckedChangeListener { _, isChecked ->
            onMonsterStatsCheckedChangeListener?.invoke(isChecked)
        }
    }

    override fun setOnMonsterStatLinesCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        onMonsterStatsCheckedChangeListener = listener
    }

    override fun setOvertimeAlertChecked(isChecked: Boolean) {
        // Detach the listener so that setting the state programmatically doesn't notify it.
        bindings.overtimeAlertSwitch.setOnCheckedChangeListener(null)
        bindings.overtimeAlertSwitch.isChecked = isChecked
        // Same detach and reattach order as the monster stats switch, here reading
        // onOvertimeAlertCheckedChangeListener.
        bindings.overtimeAlertSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onOvertimeAlertCheckedChangeListener?.invoke(isChecked)
        }
    }

    override fun setOnOvertimeAlertCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        onOvertimeAlertCheckedChangeListener = listener
    }

    override fun setFavoriteTeam(team: Team?) {
        // A null team shows the fixed prompt and hides the logo with GONE so it takes no space. A
        // non-null team shows its fullName and the logo resolved from its key.
        bindings.favTeamBody.text = team?.fullName ?: "Select your favorite team"
        if (team != null) {
            bindings.favTeamLogo.setImageResource(TeamUtils.getTeamLogo(team.key))
            bindings.favTeamLogo.visibility = View.VISIBLE
        } else {
            bindings.favTeamLogo.visibility = View.GONE
        }
    }

    /**
     * Login and account views swap visibility. The name texts are only written when logged in; a
     * name "alex" gives the initial "a", and a null name leaves both texts null.
     */
    override fun setLoggedInStatus(loggedIn: Boolean, userName: String?) {
        bindings.accountInfo.isVisible = loggedIn
        bindings.loginButton.isGone = loggedIn
        if (loggedIn) {
            bindings.userNameText.text = userName
            bindings.userNameInitial.text = userName?.first()?.toString()
        }
    }

    override fun setAccountType(accountType: SettingsView.AccountType) {
        // Exhaustive over the two account types, each setting a title and summary from string
        // resources.
        when (accountType) {
            SettingsView.AccountType.BASIC -> {
                bindings.accountTypeText.text = context.getString(R.string.v2_settings_account_type_basic)
                bindings.accountTypeSummary.text = context.getString(R.string.v2_settings_account_type_basic_summary)
            }
            SettingsView.AccountType.PREMIUM -> {
                bindings.accountTypeText.text = context.getString(R.string.v2_settings_account_type_premium)
                bindings.accountTypeSummary.text = context.getString(R.string.v2_settings_account_type_premium_summary)
            }
        }
    }

    override fun setRealtimeDbTime(time: String) {
        // A time of "12:00" shows as "Realtime DB: 12:00".
        bindings.devTimeText2.text = "Realtime DB: $time"
    }

    override fun setFirestoreTime(time: String) {
        bindings.devTimeText.text = "Firestore: $time"
    }

    override fun setOnHalftimeAlertClickListener(listener: () -> Unit) {
        // Each click setter replaces any earlier click listener on its view, and the callback
        // receives no arguments.
        bindings.halftimeAlert.setOnClickListener {
            listener()
        }
    }

    override fun setOnGameEndAlertClickListener(listener: () -> Unit) {
        bindings.gameEndAlert.setOnClickListener {
            listener()
        }
    }

    override fun setOnGameStartingAlertClickListener(listener: () -> Unit) {
        bindings.gameStartingAlert.setOnClickListener {
            listener()
        }
    }

    override fun setOnCloseGameAlertClickListener(listener: () -> Unit) {
        bindings.closeGameAlert.setOnClickListener {
            listener()
        }
    }

    override fun setGoPremiumClickListener(listener: () -> Unit) {
        // The whole container is the click target, not just its text.
        bindings.accountTypeContainer.setOnClickListener {
            listener()
        }
    }

    override fun setLogInClickListener(listener: () -> Unit) {
        bindings.loginButton.setOnClickListener {
            listener()
        }
    }

    override fun setRemoveAccountClickListener(listener: () -> Unit) {
        bindings.removeButton.setOnClickListener {
            listener()
        }
    }

    override fun setOnUserNameClickListener(listener: () -> Unit) {
        bindings.userNameText.setOnClickListener {
            listener()
        }
    }

    override fun setOnFavoriteTeamClickListener(listener: () -> Unit) {
        bindings.favTeamContainer.setOnClickListener {
            listener()
        }
    }

    override fun setOnFontClickListener(listener: () -> Unit) {
        bindings.fontSizeContainer.setOnClickListener {
            listener()
        }
    }

    override fun setInAppYoutubePlayerEnabledCheckedChangeListener(listener: (Boolean) -> Unit) {
        // This listener stays attached, so a later setInAppYoutubePlayerChecked that changes the
        // state also invokes it.
        bindings.inAppPlayerYTSwitch.setOnCheckedChangeListener { _, isChecked ->
            listener(isChecked)
        }
    }

    override fun setOpenBoxScoreByDefaultCheckedChangeListener(listener: (Boolean) -> Unit) {
        bindings.openBoxByDefaultSwitch.setOnCheckedChangeListener { _, isChecked ->
            listener(isChecked)
        }
    }

    override fun setFeedbackClickListener(listener: () -> Unit) {
        bindings.feedbackContainer.setOnClickListener {
            listener()
        }
    }

    override fun setOnAlertsCheckedChangeListener(listener: (Boolean) -> Unit) {
        // Stays attached like the player switch, so setAlertsChecked can trigger it when the state
        // changes.
        bindings.enableAlertsSwitch.setOnCheckedChangeListener { _, isChecked ->
            listener(isChecked)
        }
    }

    override fun setOnForceCrashClickListener(listener: () -> Unit) {
        // The button is only visible after setDevOptionsVisibility(true).
        bindings.devCrashApp.setOnClickListener {
            listener()
        }
    }
}

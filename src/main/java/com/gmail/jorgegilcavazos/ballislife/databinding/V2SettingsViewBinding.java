/*
 * Holds the settings screen's views under a NestedScrollView root: account, favorite team, alert
 * toggles, font size, in-app player, open-box, feedback, developer and version entries. inflate
 * creates the tree and hands its root to bind. bind looks up every child by id with
 * ViewBindings.findChildViewById and passes the results to the constructor in one long positional
 * call. The constructor keeps only the views exposed as fields, while many titles, bodies and
 * switch labels are looked up and then discarded. Adding or removing a view therefore means
 * editing the field list, the constructor and the bind call together, in matching order.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.jorgegilcavazos.ballislife.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class V2SettingsViewBinding implements ViewBinding {
  /**
   * The scrolling container itself. bind casts the given root to this type, so the layout's top
   * element must be a NestedScrollView or a subclass.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The value half of the version row. The label beside it, aboutAppVersionText, is looked up but
   * not kept.
   */
  @NonNull
  public final TextView aboutAppVersionValue;

  @NonNull
  public final FrameLayout accountContainer;

  /**
   * Typed ConstraintLayout, unlike the FrameLayout accountContainer above, so each id must name a
   * view of exactly that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout accountInfo;

  @NonNull
  public final LinearLayout accountTypeContainer;

  @NonNull
  public final TextView accountTypeSummary;

  @NonNull
  public final TextView accountTypeText;

  /**
   * Row container for this alert. The binding keeps the container and its divider, but the
   * constructor drops the title and body texts.
   */
  @NonNull
  public final LinearLayout closeGameAlert;

  /**
   * Dividers are typed plain View, so any widget under a divider id passes the cast in bind.
   */
  @NonNull
  public final View closeGameAlertDivider;

  /**
   * devCrashApp, the two dev dividers, the dev title and the two dev time texts are all kept, so
   * every developer lookup in bind reaches a field.
   */
  @NonNull
  public final TextView devCrashApp;

  @NonNull
  public final View devDivider;

  @NonNull
  public final View devDivider2;

  /**
   * The only group title the binding keeps. aboutGroupTitle, accountGroupTitle, alertsGroupTitle
   * and generalGroupTitle are looked up in bind but discarded.
   */
  @NonNull
  public final TextView devGroupTitle;

  @NonNull
  public final TextView devTimeText;

  @NonNull
  public final TextView devTimeText2;

  @NonNull
  public final View enableAlertsDivider;

  /**
   * The switch is kept but its label, enableAlertsSwitchText, is not. The in-app player and
   * open-box switches follow the same rule with their own label texts.
   */
  @NonNull
  public final SwitchMaterial enableAlertsSwitch;

  @NonNull
  public final TextView favTeamBody;

  /**
   * Kept together with favTeamBody, favTeamDivider and favTeamLogo. favTeamTitle is looked up but
   * not kept.
   */
  @NonNull
  public final ConstraintLayout favTeamContainer;

  @NonNull
  public final View favTeamDivider;

  @NonNull
  public final ImageView favTeamLogo;

  /**
   * Only the container is kept; feedbackTitle and feedbackBody are discarded.
   */
  @NonNull
  public final LinearLayout feedbackContainer;

  /**
   * The container and fontSizeDivider are kept. fontSizeTitle and the body looked up under
   * R.id.fonSizeBody are not.
   */
  @NonNull
  public final LinearLayout fontSizeContainer;

  @NonNull
  public final View fontSizeDivider;

  /**
   * gameEndAlert, gameStartingAlert and halftimeAlert follow the same pattern as closeGameAlert:
   * the LinearLayout row and its divider are kept, and the title and body are dropped.
   */
  @NonNull
  public final LinearLayout gameEndAlert;

  @NonNull
  public final View gameEndAlertDivider;

  @NonNull
  public final LinearLayout gameStartingAlert;

  @NonNull
  public final View gameStartingAlertDivider;

  @NonNull
  public final LinearLayout halftimeAlert;

  @NonNull
  public final View halftimeAlertDivider;

  @NonNull
  public final View inAppPlayerYTDivider;

  @NonNull
  public final SwitchMaterial inAppPlayerYTSwitch;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final View monsterStatsAlertDivider;

  /**
   * For the monster-stats and overtime alerts, the binding keeps the switch and divider but not
   * the row container, title or body. This differs from the four alerts that are kept as
   * LinearLayout rows.
   */
  @NonNull
  public final SwitchMaterial monsterStatsAlertsSwitch;

  @NonNull
  public final View openBoxByDefaultDivider;

  @NonNull
  public final SwitchMaterial openBoxByDefaultSwitch;

  @NonNull
  public final FrameLayout outerCircle;

  @NonNull
  public final View overtimeAlertDivider;

  @NonNull
  public final SwitchMaterial overtimeAlertSwitch;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final TextView userNameInitial;

  @NonNull
  public final TextView userNameText;

  /**
   * The version row's divider. Of the about group, only this and aboutAppVersionValue are kept,
   * while aboutGroupTitle and aboutAppVersionText are dropped.
   */
  @NonNull
  public final View versionDivider;

  /**
   * Parameters follow the ASCII order of their id names and match bind's lookups one for one.
   * Dozens share the TextView or View type, so an argument out of place compiles and silently
   * binds the wrong view. Parameters without a matching field are not stored, so callers who need
   * one must look it up again from getRoot().
   */
  public V2SettingsViewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aboutAppVersionText, @NonNull TextView aboutAppVersionValue,
      @NonNull TextView aboutGroupTitle, @NonNull FrameLayout accountContainer,
      @NonNull TextView accountGroupTitle, @NonNull ConstraintLayout accountInfo,
      @NonNull LinearLayout accountTypeContainer, @NonNull TextView accountTypeSummary,
      @NonNull TextView accountTypeText, @NonNull TextView alertsGroupTitle,
      @NonNull LinearLayout closeGameAlert, @NonNull TextView closeGameAlertBody,
      @NonNull View closeGameAlertDivider, @NonNull TextView closeGameAlertTitle,
      @NonNull TextView devCrashApp, @NonNull View devDivider, @NonNull View devDivider2,
      @NonNull TextView devGroupTitle, @NonNull TextView devTimeText,
      @NonNull TextView devTimeText2, @NonNull View enableAlertsDivider,
      @NonNull SwitchMaterial enableAlertsSwitch, @NonNull TextView enableAlertsSwitchText,
      @NonNull TextView favTeamBody, @NonNull ConstraintLayout favTeamContainer,
      @NonNull View favTeamDivider, @NonNull ImageView favTeamLogo, @NonNull TextView favTeamTitle,
      @NonNull TextView feedbackBody, @NonNull LinearLayout feedbackContainer,
      @NonNull TextView feedbackTitle, @NonNull TextView fonSizeBody,
      @NonNull LinearLayout fontSizeContainer, @NonNull View fontSizeDivider,
      @NonNull TextView fontSizeTitle, @NonNull LinearLayout gameEndAlert,
      @NonNull TextView gameEndAlertBody, @NonNull View gameEndAlertDivider,
      @NonNull TextView gameEndAlertTitle, @NonNull LinearLayout gameStartingAlert,
      @NonNull TextView gameStartingAlertBody, @NonNull View gameStartingAlertDivider,
      @NonNull TextView gameStartingAlertTitle, @NonNull TextView generalGroupTitle,
      @NonNull LinearLayout halftimeAlert, @NonNull TextView halftimeAlertBody,
      @NonNull View halftimeAlertDivider, @NonNull TextView halftimeAlertTitle,
      @NonNull View inAppPlayerYTDivider, @NonNull SwitchMaterial inAppPlayerYTSwitch,
      @NonNull TextView inAppPlayerYTSwitchText, @NonNull MaterialButton loginButton,
      @NonNull LinearLayout monsterStatsAlert, @NonNull TextView monsterStatsAlertBody,
      @NonNull View monsterStatsAlertDivider, @NonNull TextView monsterStatsAlertTitle,
      @NonNull SwitchMaterial monsterStatsAlertsSwitch, @NonNull View openBoxByDefaultDivider,
      @NonNull SwitchMaterial openBoxByDefaultSwitch, @NonNull TextView openBoxByDefaultSwitchText,
      @NonNull FrameLayout outerCircle, @NonNull LinearLayout overtimeAlert,
      @NonNull TextView overtimeAlertBody, @NonNull View overtimeAlertDivider,
      @NonNull SwitchMaterial overtimeAlertSwitch, @NonNull TextView overtimeAlertTitle,
      @NonNull ImageButton removeButton, @NonNull TextView userNameInitial,
      @NonNull TextView userNameText, @NonNull View versionDivider) {
    this.rootView = rootView;
    this.aboutAppVersionValue = aboutAppVersionValue;
    this.accountContainer = accountContainer;
    this.accountInfo = accountInfo;
    this.accountTypeContainer = accountTypeContainer;
    this.accountTypeSummary = accountTypeSummary;
    this.accountTypeText = accountTypeText;
    this.closeGameAlert = closeGameAlert;
    this.closeGameAlertDivider = closeGameAlertDivider;
    this.devCrashApp = devCrashApp;
    this.devDivider = devDivider;
    this.devDivider2 = devDivider2;
    this.devGroupTitle = devGroupTitle;
    this.devTimeText = devTimeText;
    this.devTimeText2 = devTimeText2;
    this.enableAlertsDivider = enableAlertsDivider;
    this.enableAlertsSwitch = enableAlertsSwitch;
    this.favTeamBody = favTeamBody;
    this.favTeamContainer = favTeamContainer;
    this.favTeamDivider = favTeamDivider;
    this.favTeamLogo = favTeamLogo;
    this.feedbackContainer = feedbackContainer;
    this.fontSizeContainer = fontSizeContainer;
    this.fontSizeDivider = fontSizeDivider;
    this.gameEndAlert = gameEndAlert;
    this.gameEndAlertDivider = gameEndAlertDivider;
    this.gameStartingAlert = gameStartingAlert;
    this.gameStartingAlertDivider = gameStartingAlertDivider;
    this.halftimeAlert = halftimeAlert;
    this.halftimeAlertDivider = halftimeAlertDivider;
    this.inAppPlayerYTDivider = inAppPlayerYTDivider;
    this.inAppPlayerYTSwitch = inAppPlayerYTSwitch;
    this.loginButton = loginButton;
    this.monsterStatsAlertDivider = monsterStatsAlertDivider;
    this.monsterStatsAlertsSwitch = monsterStatsAlertsSwitch;
    this.openBoxByDefaultDivider = openBoxByDefaultDivider;
    this.openBoxByDefaultSwitch = openBoxByDefaultSwitch;
    this.outerCircle = outerCircle;
    this.overtimeAlertDivider = overtimeAlertDivider;
    this.overtimeAlertSwitch = overtimeAlertSwitch;
    this.removeButton = removeButton;
    this.userNameInitial = userNameInitial;
    this.userNameText = userNameText;
    this.versionDivider = versionDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the NestedScrollView, which is the view to attach when inflate was called with
    // attachToParent false.
    return rootView;
  }

  @NonNull
  public static V2SettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent supplies the layout params. A true
    // attachToParent then adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.v2_settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SettingsViewBinding bind(@NonNull View rootView) {
    // The root must be a NestedScrollView, or the cast throws ClassCastException. findViewById
    // returns null when no child has the id, and nothing here checks it, so a missing view lands
    // as null in a @NonNull parameter. A view of the wrong class fails the implicit cast to its
    // parameter type. For example, if R.id.loginButton were a plain Button rather than a
    // MaterialButton, bind would throw ClassCastException.
    return new V2SettingsViewBinding((NestedScrollView) rootView,
        ViewBindings.findChildViewById(rootView, R.id.aboutAppVersionText),
        ViewBindings.findChildViewById(rootView, R.id.aboutAppVersionValue),
        ViewBindings.findChildViewById(rootView, R.id.aboutGroupTitle),
        ViewBindings.findChildViewById(rootView, R.id.accountContainer),
        ViewBindings.findChildViewById(rootView, R.id.accountGroupTitle),
        ViewBindings.findChildViewById(rootView, R.id.accountInfo),
        ViewBindings.findChildViewById(rootView, R.id.accountTypeContainer),
        ViewBindings.findChildViewById(rootView, R.id.accountTypeSummary),
        ViewBindings.findChildViewById(rootView, R.id.accountTypeText),
        ViewBindings.findChildViewById(rootView, R.id.alertsGroupTitle),
        ViewBindings.findChildViewById(rootView, R.id.closeGameAlert),
        ViewBindings.findChildViewById(rootView, R.id.closeGameAlertBody),
        ViewBindings.findChildViewById(rootView, R.id.closeGameAlertDivider),
        ViewBindings.findChildViewById(rootView, R.id.closeGameAlertTitle),
        ViewBindings.findChildViewById(rootView, R.id.devCrashApp),
        ViewBindings.findChildViewById(rootView, R.id.devDivider),
        ViewBindings.findChildViewById(rootView, R.id.devDivider2),
        ViewBindings.findChildViewById(rootView, R.id.devGroupTitle),
        ViewBindings.findChildViewById(rootView, R.id.devTimeText),
        ViewBindings.findChildViewById(rootView, R.id.devTimeText2),
        ViewBindings.findChildViewById(rootView, R.id.enableAlertsDivider),
        ViewBindings.findChildViewById(rootView, R.id.enableAlertsSwitch),
        ViewBindings.findChildViewById(rootView, R.id.enableAlertsSwitchText),
        ViewBindings.findChildViewById(rootView, R.id.favTeamBody),
        ViewBindings.findChildViewById(rootView, R.id.favTeamContainer),
        ViewBindings.findChildViewById(rootView, R.id.favTeamDivider),
        ViewBindings.findChildViewById(rootView, R.id.favTeamLogo),
        ViewBindings.findChildViewById(rootView, R.id.favTeamTitle),
        ViewBindings.findChildViewById(rootView, R.id.feedbackBody),
        ViewBindings.findChildViewById(rootView, R.id.feedbackContainer),
        ViewBindings.findChildViewById(rootView, R.id.feedbackTitle),
        ViewBindings.findChildViewById(rootView, R.id.fonSizeBody),
        ViewBindings.findChildViewById(rootView, R.id.fontSizeContainer),
        ViewBindings.findChildViewById(rootView, R.id.fontSizeDivider),
        ViewBindings.findChildViewById(rootView, R.id.fontSizeTitle),
        ViewBindings.findChildViewById(rootView, R.id.gameEndAlert),
        ViewBindings.findChildViewById(rootView, R.id.gameEndAlertBody),
        ViewBindings.findChildViewById(rootView, R.id.gameEndAlertDivider),
        ViewBindings.findChildViewById(rootView, R.id.gameEndAlertTitle),
        ViewBindings.findChildViewById(rootView, R.id.gameStartingAlert),
        ViewBindings.findChildViewById(rootView, R.id.gameStartingAlertBody),
        ViewBindings.findChildViewById(rootView, R.id.gameStartingAlertDivider),
        ViewBindings.findChildViewById(rootView, R.id.gameStartingAlertTitle),
        ViewBindings.findChildViewById(rootView, R.id.generalGroupTitle),
        ViewBindings.findChildViewById(rootView, R.id.halftimeAlert),
        ViewBindings.findChildViewById(rootView, R.id.halftimeAlertBody),
        ViewBindings.findChildViewById(rootView, R.id.halftimeAlertDivider),
        ViewBindings.findChildViewById(rootView, R.id.halftimeAlertTitle),
        ViewBindings.findChildViewById(rootView, R.id.inAppPlayerYTDivider),
        ViewBindings.findChildViewById(rootView, R.id.inAppPlayerYTSwitch),
        ViewBindings.findChildViewById(rootView, R.id.inAppPlayerYTSwitchText),
        ViewBindings.findChildViewById(rootView, R.id.loginButton),
        ViewBindings.findChildViewById(rootView, R.id.monsterStatsAlert),
        ViewBindings.findChildViewById(rootView, R.id.monsterStatsAlertBody),
        ViewBindings.findChildViewById(rootView, R.id.monsterStatsAlertDivider),
        ViewBindings.findChildViewById(rootView, R.id.monsterStatsAlertTitle),
        ViewBindings.findChildViewById(rootView, R.id.monsterStatsAlertsSwitch),
        ViewBindings.findChildViewById(rootView, R.id.openBoxByDefaultDivider),
        ViewBindings.findChildViewById(rootView, R.id.openBoxByDefaultSwitch),
        ViewBindings.findChildViewById(rootView, R.id.openBoxByDefaultSwitchText),
        ViewBindings.findChildViewById(rootView, R.id.outerCircle),
        ViewBindings.findChildViewById(rootView, R.id.overtimeAlert),
        ViewBindings.findChildViewById(rootView, R.id.overtimeAlertBody),
        ViewBindings.findChildViewById(rootView, R.id.overtimeAlertDivider),
        ViewBindings.findChildViewById(rootView, R.id.overtimeAlertSwitch),
        ViewBindings.findChildViewById(rootView, R.id.overtimeAlertTitle),
        ViewBindings.findChildViewById(rootView, R.id.removeButton),
        ViewBindings.findChildViewById(rootView, R.id.userNameInitial),
        ViewBindings.findChildViewById(rootView, R.id.userNameText),
        ViewBindings.findChildViewById(rootView, R.id.versionDivider));
  }
}

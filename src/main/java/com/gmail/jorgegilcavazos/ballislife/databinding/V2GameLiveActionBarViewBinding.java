/*
 * Binds the comment bar by handing its root to a private constructor that finds each child by id,
 * so bind is the only way to get an instance. Beyond what the class comment maps, fastbreakPts
 * holds the constraint barrier and homeLogo the TextInputLayout with id textField. The object
 * holds fixed references and keeps no other state.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gmail.jorgegilcavazos.ballislife.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of v2_game_live_action_bar_view, the game detail's comment bar. Its fields keep the
 * names the detail view reads: biggestLead is the root, ptsInPaint the comment field, rootView the
 * delay button with ptsOffTov its icon and title its text, blurFrame the account circle with
 * visitorLogo its initial, premiumBox the send frame with secondChancePts its button.
 */
public final class V2GameLiveActionBarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout biggestLead;
  @NonNull
  public final Barrier fastbreakPts;
  @NonNull
  public final TextInputEditText ptsInPaint;
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageButton ptsOffTov;
  @NonNull
  public final TextView title;
  @NonNull
  public final FrameLayout blurFrame;
  @NonNull
  public final ImageButton secondChancePts;
  @NonNull
  public final FrameLayout premiumBox;
  @NonNull
  public final TextInputLayout homeLogo;
  @NonNull
  public final TextView visitorLogo;

  private V2GameLiveActionBarViewBinding(@NonNull ConstraintLayout root) {
    this.biggestLead = root;
    // A Barrier lines up other views along the edge of the views it references and draws nothing
    // itself.
    this.fastbreakPts = root.findViewById(R.id.barrier);
    this.ptsInPaint = root.findViewById(R.id.commentEditText);
    this.rootView = root.findViewById(R.id.delayButton);
    this.ptsOffTov = root.findViewById(R.id.delayIcon);
    this.title = root.findViewById(R.id.delayText);
    this.blurFrame = root.findViewById(R.id.initialCircle);
    this.secondChancePts = root.findViewById(R.id.sendBtn);
    this.premiumBox = root.findViewById(R.id.sendFrame);
    this.homeLogo = root.findViewById(R.id.textField);
    this.visitorLogo = root.findViewById(R.id.userNameInitial);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return biggestLead;
  }

  @NonNull
  public static V2GameLiveActionBarViewBinding bind(@NonNull View rootView) {
    // The cast runs first and throws ClassCastException if the view is not a ConstraintLayout, so
    // no lookup is attempted.
    return new V2GameLiveActionBarViewBinding((ConstraintLayout) rootView);
  }
}

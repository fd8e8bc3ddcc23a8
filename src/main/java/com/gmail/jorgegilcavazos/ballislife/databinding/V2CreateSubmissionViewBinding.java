package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the submission form. The constructor also takes toolbar and toolbarTitle but
 * keeps neither, so they cannot be reached through this binding.
 */
public final class V2CreateSubmissionViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backBtn;

  public final TextInputEditText linkEditText;

  public final TextInputLayout linkInputLayout;

  public final ProgressBar progressBar;

  public final TextInputEditText selfTextEditText;

  public final TextInputLayout selfTextInputLayout;

  public final ImageButton sendBtn;

  public final SwitchMaterial sendRepliesSwitch;

  public final TextView sendRepliesText;

  public final TextView subredditNameText;

  public final TextInputEditText titleEditText;

  public final TextInputLayout titleInputLayout;

  /**
   * Every argument is stored as passed. Each field is final, so the binding keeps these exact view
   * instances for its whole lifetime.
   */
  public V2CreateSubmissionViewBinding(ConstraintLayout rootView,
      ImageButton backBtn, TextInputEditText linkEditText,
      TextInputLayout linkInputLayout, ProgressBar progressBar,
      TextInputEditText selfTextEditText, TextInputLayout selfTextInputLayout,
      ImageButton sendBtn, SwitchMaterial sendRepliesSwitch,
      TextView sendRepliesText, TextView subredditNameText,
      TextInputEditText titleEditText, TextInputLayout titleInputLayout,
      CardView toolbar, TextView toolbarTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.linkEditText = linkEditText;
    this.linkInputLayout = linkInputLayout;
    this.progressBar = progressBar;
    this.selfTextEditText = selfTextEditText;
    this.selfTextInputLayout = selfTextInputLayout;
    this.sendBtn = sendBtn;
    this.sendRepliesSwitch = sendRepliesSwitch;
    this.sendRepliesText = sendRepliesText;
    this.subredditNameText = subredditNameText;
    this.titleEditText = titleEditText;
    this.titleInputLayout = titleInputLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

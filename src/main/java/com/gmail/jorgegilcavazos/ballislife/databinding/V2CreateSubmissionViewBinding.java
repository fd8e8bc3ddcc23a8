/*
 * Holds the views of the submission form: title, link and self-text inputs with their wrapping
 * input layouts, the back and send buttons, the send-replies switch and its label, the subreddit
 * name and a progress bar. inflate builds v2_create_submission_view, adds it to the parent only
 * when attachToParent is true, and passes the root to bind. bind finds every child by id under
 * that root and hands them to the constructor, which copies them into final fields; getRoot
 * returns the ConstraintLayout root.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.gmail.jorgegilcavazos.ballislife.R;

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

  public static V2CreateSubmissionViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params but returns
    // the inflated view rather than the parent, so bind receives the form's own root.
    View root = inflater.inflate(R.layout.v2_create_submission_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static V2CreateSubmissionViewBinding bind(View rootView) {
    // Arguments must follow the constructor's parameter order; several share a type, such as the
    // three TextInputEditText and three TextInputLayout views, so swapping two of them still
    // compiles and binds the wrong view. The root must be a ConstraintLayout or the cast throws,
    // and a missing id leaves its field null.
    return new V2CreateSubmissionViewBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.backBtn), rootView.findViewById(R.id.linkEditText),
        rootView.findViewById(R.id.linkInputLayout), rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.selfTextEditText), rootView.findViewById(R.id.selfTextInputLayout),
        rootView.findViewById(R.id.sendBtn), rootView.findViewById(R.id.sendRepliesSwitch),
        rootView.findViewById(R.id.sendRepliesText), rootView.findViewById(R.id.subredditNameText),
        rootView.findViewById(R.id.titleEditText), rootView.findViewById(R.id.titleInputLayout),
        rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.toolbarTitle));
  }
}

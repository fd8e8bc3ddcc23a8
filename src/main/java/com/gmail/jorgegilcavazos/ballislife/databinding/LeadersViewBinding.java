/*
 * Inflates the leaders layout and binds it: two team logos and five stat rows. Each row goes to
 * LeadersCategoryViewBinding, so points, rebounds, assists, steals and blocks share one row
 * structure. Every lookup happens once, in the constructor, and is kept in final fields.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gmail.jorgegilcavazos.ballislife.R;

/** Binding of leaders_view: the logos and one leaders row per stat. */
public final class LeadersViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final ImageView homeLogo;
  @NonNull
  public final ImageView visitorLogo;
  @NonNull
  public final LeadersCategoryViewBinding pointsCategory;
  @NonNull
  public final LeadersCategoryViewBinding reboundsCategory;
  @NonNull
  public final LeadersCategoryViewBinding assistsCategory;
  @NonNull
  public final LeadersCategoryViewBinding stealsCategory;
  @NonNull
  public final LeadersCategoryViewBinding blocksCategory;

  private LeadersViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.homeLogo = rootView.findViewById(R.id.homeLogo);
    this.visitorLogo = rootView.findViewById(R.id.visitorLogo);
    // Each line first finds the row's container by its own id, then bind() searches below it, so a
    // row's children resolve within that row only.
    this.pointsCategory = LeadersCategoryViewBinding.bind(rootView.findViewById(R.id.pointsCategory));
    this.reboundsCategory = LeadersCategoryViewBinding.bind(rootView.findViewById(R.id.reboundsCategory));
    this.assistsCategory = LeadersCategoryViewBinding.bind(rootView.findViewById(R.id.assistsCategory));
    this.stealsCategory = LeadersCategoryViewBinding.bind(rootView.findViewById(R.id.stealsCategory));
    this.blocksCategory = LeadersCategoryViewBinding.bind(rootView.findViewById(R.id.blocksCategory));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params, then adds the
    // view by hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.leaders_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LeadersViewBinding(root);
  }
}

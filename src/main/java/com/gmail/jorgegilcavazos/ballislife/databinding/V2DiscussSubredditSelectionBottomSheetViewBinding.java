/*
 * Holds the subreddit picker sheet: one LinearLayout row per subreddit, a favorite row with its
 * section title, name text and logo, and a divider. There is no inflate, so callers pass an
 * inflated root to bind, which looks up 41 ids under it. bind passes them in the constructor's
 * parameter order, which is the ids' case-sensitive alphabetical order. The constructor then
 * assigns each to a field under a different name, so apart from divider no field shares its layout
 * id's name, and the constructor body is the one place that links the two.
 */
package com.gmail.jorgegilcavazos.ballislife.databinding;

import com.gmail.jorgegilcavazos.ballislife.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The subreddit rows and the favorite entries are kept under the names the sheet's view reads.
 */
public final class V2DiscussSubredditSelectionBottomSheetViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;
  /**
   * The fields keep their own order, which differs from the parameter order; for example layNba
   * comes after layRaptors here, while subredditNba comes right after subredditNOP in the
   * constructor.
   */
  public final LinearLayout layAtlanta;
  public final LinearLayout layBrooklyn;
  public final LinearLayout layBoston;
  public final LinearLayout layCharlotte;
  public final LinearLayout layChicago;
  public final LinearLayout layCleveland;
  public final LinearLayout layDallas;
  public final LinearLayout layDenver;
  public final LinearLayout layDetroit;
  public final LinearLayout layGoldenState;
  public final LinearLayout layHouston;
  public final LinearLayout layIndiana;
  /**
   * layLa holds the subredditLAL row and layLaClippers holds subredditLac; the two ids differ only
   * in letter case, so mixing them up in bind would still compile.
   */
  public final LinearLayout layLa;
  public final LinearLayout layLaClippers;
  public final LinearLayout layMemphis;
  public final LinearLayout layMiami;
  public final LinearLayout layMilwaukee;
  public final LinearLayout layMinnesota;
  /**
   * layNola holds the subredditNOP row.
   */
  public final LinearLayout layNola;
  public final LinearLayout layNbaDiscussion;
  public final LinearLayout layNyk;
  public final LinearLayout layOkc;
  public final LinearLayout layOrlando;
  public final LinearLayout layPhiladelphia;
  public final LinearLayout layPhx;
  public final LinearLayout layPortland;
  public final LinearLayout layRaptors;
  public final LinearLayout layNba;
  public final LinearLayout laySacramento;
  /**
   * laySwish holds subredditSwishApp, and laySaSpurs on the next line holds subredditSas.
   */
  public final LinearLayout laySwish;
  public final LinearLayout laySaSpurs;
  public final LinearLayout layUtah;
  public final LinearLayout layWashington;
  /**
   * The last four fields map from differently named ids: layFavoriteTeamItem from
   * subredditFavorite, txtFavoriteTeamSectionTitle from favTeamText, txtTeam from favoriteName and
   * imgTeam from favoriteLogo.
   */
  public final LinearLayout layFavoriteTeamItem;
  public final TextView txtFavoriteTeamSectionTitle;
  public final TextView txtTeam;
  public final ImageView imgTeam;

  public V2DiscussSubredditSelectionBottomSheetViewBinding(ConstraintLayout rootView,
      View divider, TextView favTeamText, ImageView favoriteLogo, TextView favoriteName,
      TextView generalText, LinearLayout subredditAtl, LinearLayout subredditBkn,
      LinearLayout subredditBos, LinearLayout subredditCha, LinearLayout subredditChi,
      LinearLayout subredditCle, LinearLayout subredditDal, LinearLayout subredditDen,
      LinearLayout subredditDet, LinearLayout subredditFavorite, LinearLayout subredditGsw,
      LinearLayout subredditHou, LinearLayout subredditInd, LinearLayout subredditLAL,
      LinearLayout subredditLac, LinearLayout subredditMem, LinearLayout subredditMia,
      LinearLayout subredditMil, LinearLayout subredditMin, LinearLayout subredditNOP,
      LinearLayout subredditNba, LinearLayout subredditNbaDiscussion, LinearLayout subredditNyk,
      LinearLayout subredditOkc, LinearLayout subredditOrl, LinearLayout subredditPhi,
      LinearLayout subredditPhx, LinearLayout subredditPor, LinearLayout subredditSac,
      LinearLayout subredditSas, LinearLayout subredditSwishApp, LinearLayout subredditTor,
      LinearLayout subredditUta, LinearLayout subredditWas, TextView teamsText, TextView title) {
    // Assignment goes by parameter name, not position, and 34 of the parameters are LinearLayouts
    // in a row, so swapping two arguments in bind still compiles and puts one row into the other's
    // field.
    this.rootView = rootView;
    this.divider = divider;
    this.layAtlanta = subredditAtl;
    this.layBrooklyn = subredditBkn;
    this.layBoston = subredditBos;
    this.layCharlotte = subredditCha;
    this.layChicago = subredditChi;
    this.layCleveland = subredditCle;
    this.layDallas = subredditDal;
    this.layDenver = subredditDen;
    this.layDetroit = subredditDet;
    this.layGoldenState = subredditGsw;
    this.layHouston = subredditHou;
    this.layIndiana = subredditInd;
    this.layLa = subredditLAL;
    this.layLaClippers = subredditLac;
    this.layMemphis = subredditMem;
    this.layMiami = subredditMia;
    this.layMilwaukee = subredditMil;
    this.layMinnesota = subredditMin;
    this.layNola = subredditNOP;
    this.layNbaDiscussion = subredditNbaDiscussion;
    this.layNyk = subredditNyk;
    this.layOkc = subredditOkc;
    this.layOrlando = subredditOrl;
    this.layPhiladelphia = subredditPhi;
    this.layPhx = subredditPhx;
    this.layPortland = subredditPor;
    this.layRaptors = subredditTor;
    this.layNba = subredditNba;
    this.laySacramento = subredditSac;
    this.laySwish = subredditSwishApp;
    this.laySaSpurs = subredditSas;
    this.layUtah = subredditUta;
    this.layWashington = subredditWas;
    this.layFavoriteTeamItem = subredditFavorite;
    this.txtFavoriteTeamSectionTitle = favTeamText;
    this.txtTeam = favoriteName;
    this.imgTeam = favoriteLogo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static V2DiscussSubredditSelectionBottomSheetViewBinding bind(View rootView) {
    // The root must be a ConstraintLayout or the cast throws; any id missing from the layout
    // leaves its field null rather than failing here.
    return new V2DiscussSubredditSelectionBottomSheetViewBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.favTeamText),
        rootView.findViewById(R.id.favoriteLogo),
        rootView.findViewById(R.id.favoriteName),
        rootView.findViewById(R.id.generalText),
        rootView.findViewById(R.id.subredditAtl),
        rootView.findViewById(R.id.subredditBkn),
        rootView.findViewById(R.id.subredditBos),
        rootView.findViewById(R.id.subredditCha),
        rootView.findViewById(R.id.subredditChi),
        rootView.findViewById(R.id.subredditCle),
        rootView.findViewById(R.id.subredditDal),
        rootView.findViewById(R.id.subredditDen),
        rootView.findViewById(R.id.subredditDet),
        rootView.findViewById(R.id.subredditFavorite),
        rootView.findViewById(R.id.subredditGsw),
        rootView.findViewById(R.id.subredditHou),
        rootView.findViewById(R.id.subredditInd),
        rootView.findViewById(R.id.subredditLAL),
        rootView.findViewById(R.id.subredditLac),
        rootView.findViewById(R.id.subredditMem),
        rootView.findViewById(R.id.subredditMia),
        rootView.findViewById(R.id.subredditMil),
        rootView.findViewById(R.id.subredditMin),
        rootView.findViewById(R.id.subredditNOP),
        rootView.findViewById(R.id.subredditNba),
        rootView.findViewById(R.id.subredditNbaDiscussion),
        rootView.findViewById(R.id.subredditNyk),
        rootView.findViewById(R.id.subredditOkc),
        rootView.findViewById(R.id.subredditOrl),
        rootView.findViewById(R.id.subredditPhi),
        rootView.findViewById(R.id.subredditPhx),
        rootView.findViewById(R.id.subredditPor),
        rootView.findViewById(R.id.subredditSac),
        rootView.findViewById(R.id.subredditSas),
        rootView.findViewById(R.id.subredditSwishApp),
        rootView.findViewById(R.id.subredditTor),
        rootView.findViewById(R.id.subredditUta),
        rootView.findViewById(R.id.subredditWas),
        rootView.findViewById(R.id.teamsText),
        rootView.findViewById(R.id.title));
  }
}

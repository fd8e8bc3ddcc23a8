/*
 * Declares the entry points of the app-wide object graph: seven inject overloads, one per fragment
 * type, that fill an existing fragment's dependencies, and six accessors that hand shared objects
 * to code that is not injected.
 */
package com.gmail.jorgegilcavazos.ballislife.dagger.component

import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.data.premium.PremiumService
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.data.local.GeneralPrefs
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.dialog.account.AccountBottomSheetDialogFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.common.reply.ReplyToCommentFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.DiscussFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission.CreateSubmissionFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.gopremium.promo.PremiumPromoFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.settings.SettingsFragment
import com.gmail.jorgegilcavazos.ballislife.v2.ui.submission.SubmissionFragment
import io.reactivex.disposables.CompositeDisposable
import net.zenvora.jraw.oauth.AccountHelper

interface AppComponent {
  /**
   * The overload is chosen by the fragment's static type, so each fragment class needs its own
   * entry here.
   */
  fun inject(fragment: PremiumPromoFragment)
  fun inject(fragment: DiscussFragment)
  fun inject(fragment: CreateSubmissionFragment)
  fun inject(fragment: AccountBottomSheetDialogFragment)
  fun inject(fragment: ReplyToCommentFragment)
  fun inject(fragment: SettingsFragment)
  fun inject(fragment: SubmissionFragment)

  /**
   * Returned as the framework's ViewModelProvider.Factory type, so callers can pass it straight to
   * ViewModelProvider.
   */
  fun viewModelFactory(): ViewModelProvider.Factory
  fun premiumService(): PremiumService
  fun accountHelper(): AccountHelper
  fun schedulerProvider(): BaseSchedulerProvider
  fun compositeDisposables(): CompositeDisposable
  fun generalPrefs(): GeneralPrefs
}

/*
 * Hosts the create-submission screen: it reads the submission type and subreddit from its
 * arguments, builds a CreateSubmissionAndroidView and wires its back and submit buttons, and
 * submit passes the form and subreddit to the view model. The view model's loading LiveData drives
 * the form state. Its failure stream shows a snackbar, and its open-submission stream hands the
 * new submission to the hosting activity. Those two subscriptions go into a disposable container
 * that is cleared when the view is destroyed.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.discuss.createsubmission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishScreen
import com.gmail.jorgegilcavazos.ballislife.util.schedulers.BaseSchedulerProvider
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.SwishActivity
import com.gmail.jorgegilcavazos.ballislife.v2.ui.model.Subreddit
import com.google.android.material.snackbar.Snackbar

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class CreateSubmissionFragment: Fragment() {
  val vm: CreateSubmissionViewModel by viewModels { vmFactory }
  @Inject lateinit var disposables: CompositeDisposable
  lateinit var createView: CreateSubmissionView
  @Inject lateinit var vmFactory: ViewModelProvider.Factory
  @Inject lateinit var schedulerProvider: BaseSchedulerProvider
  @Inject lateinit var eventLogger: EventLogger
  lateinit var type: Type
  lateinit var subreddit: Subreddit

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs first so that vmFactory and the other injected fields are set before anything
    // reads them, including the lazy vm delegate.
    SwishApplication.appComponent.inject(this)
    super.onCreate(savedInstanceState)
    val args = requireArguments()
    // Both keys must be present with these types; a missing or mismatched value makes the cast
    // throw.
    type = args.getSerializable("KEY_TYPE") as Type
    subreddit = args.getSerializable("KEY_SUBREDDIT") as Subreddit
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    createView = CreateSubmissionAndroidView(inflater, container)
    return createView.rootView
  }

  override fun onDestroyView() {
    // Calling clear rather than dispose keeps the container usable, so subscriptions added when
    // the view is recreated are not disposed immediately.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    eventLogger.logScreen(SwishScreen.CREATE_SUBMISSION)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // setType is called before the loading observer is attached because setLoading reads the
    // stored type.
    createView.setType(type)
    createView.setSubreddit(subreddit)

    with(createView) {
      setOnBackButtonClickListener { parentFragmentManager.popBackStack() }
      setOnSubmitClickListener { vm.onSubmitFormSent(it, subreddit) }
    }

    vm.loading.observe(viewLifecycleOwner) {
      createView.setLoading(it)
    }

    vm.sendFailure
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribe({
        Snackbar.make(view, getString(R.string.v2_create_submission_failed), Snackbar.LENGTH_SHORT)
          .show()
      })
      .addTo(disposables)

    // The host activity is cast to SwishActivity, so hosting this fragment in another activity
    // throws when a submission arrives.
    vm.openSubmission
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribe { submission ->
        (requireActivity() as SwishActivity).openSubmission(submission)
      }
      .addTo(disposables)
  }
}

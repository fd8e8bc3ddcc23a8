/*
 * Hosts the games screen: it builds a GamesView, logs a screen view on each resume and wires the
 * view's date and day-change callbacks. Dependencies are taken from the app component in onCreate
 * before super.onCreate, so vmFactory is set before homeVM is first read. Tapping the date opens a
 * Material calendar picker, and the chosen UTC day goes back to the view through setSelectedDate;
 * onDateSet does the same for a platform DatePicker callback. Each day change calls accept on the
 * activity-scoped HomeViewModel's _slideBottomNavUp.
 */
package com.gmail.jorgegilcavazos.ballislife.v2.ui.games

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.gmail.jorgegilcavazos.ballislife.R
import com.gmail.jorgegilcavazos.ballislife.analytics.EventLogger
import com.gmail.jorgegilcavazos.ballislife.analytics.SwishScreen
import com.gmail.jorgegilcavazos.ballislife.dagger.component.DaggerAppComponent
import com.gmail.jorgegilcavazos.ballislife.v2.SwishApplication
import com.gmail.jorgegilcavazos.ballislife.v2.ui.home.HomeViewModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.SingleDateSelector
import java.util.Calendar
import java.util.TimeZone

class GamesFragment : Fragment(), DatePickerDialog.OnDateSetListener {
  lateinit var vmFactory: ViewModelProvider.Factory
  lateinit var eventLogger: EventLogger
  /**
   * The factory lambda reads vmFactory lazily, so vmFactory must be assigned in onCreate before
   * homeVM is first used, or the lateinit access throws.
   */
  private val homeVM by activityViewModels<HomeViewModel> { vmFactory }
  lateinit var gamesView: GamesView

  override fun onCreate(savedInstanceState: Bundle?) {
    // The !! throws if the application's component is still null when this fragment is created,
    // and the cast to the generated component is what exposes its providers.
    val component = SwishApplication._appComponent!! as DaggerAppComponent
    vmFactory = component.viewModelFactoryProvider.get()
    eventLogger = component.eventLoggerProvider.get()
    component.premiumServiceProvider.get()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // gamesView is assigned here and then used by onViewCreated and onDateSet, so those must not
    // run before onCreateView.
    gamesView = GamesAndroidView(inflater, container, childFragmentManager)
    return gamesView.getRootView()
  }

  override fun onResume() {
    super.onResume()
    eventLogger.logScreen(SwishScreen.GAMES)
  }

  override fun onDateSet(provider: DatePicker?, year: Int, month: Int, day: Int) {
    // Starts from the current moment in the default time zone and overwrites only the day, month
    // and year, so the time of day stays as now; month is zero-based, as DatePicker supplies it.
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.DAY_OF_MONTH, day)
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.YEAR, year)
    gamesView.setSelectedDate(calendar)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    gamesView.setOnDateClickListener {
      // Picker arguments are assembled by hand so the custom calendar theme can be applied.
      val dateSelector = SingleDateSelector()
      // Today at midnight UTC in milliseconds serves both as the initial selection and as the
      // month the calendar opens at.
      val selection = MaterialDatePicker.todayInUtcMilliseconds()
      val constraintsBuilder = CalendarConstraints.Builder()
      // Earliest selectable date.
      constraintsBuilder.setValidator(DateValidatorPointForward.from(1507204822000L))
      constraintsBuilder.setOpenAt(selection)
      val constraints = constraintsBuilder.build()
      val titleRes = dateSelector.getDefaultTitleResId()
      dateSelector.setSelection(selection)

      val dialogFragment = MaterialDatePicker<Long>()
      val args = Bundle()
      args.putInt("OVERRIDE_THEME_RES_ID", R.style.SwishMaterialCalendar)
      args.putParcelable("DATE_SELECTOR_KEY", dateSelector)
      args.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints)
      args.putInt("TITLE_TEXT_RES_ID_KEY", titleRes)
      args.putCharSequence("TITLE_TEXT_KEY", null)
      args.putInt("INPUT_MODE_KEY", MaterialDatePicker.INPUT_MODE_CALENDAR)
      dialogFragment.setArguments(args)
      dialogFragment.addOnPositiveButtonClickListener {
        val pickedDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // it is the chosen day at midnight UTC in milliseconds; the Calendar reads it in UTC, so
        // its date fields name the chosen day.
        pickedDate.timeInMillis = it
        gamesView.setSelectedDate(pickedDate)
      }
      // The dialog's toString is used as the fragment tag, so the tag differs between shown
      // instances.
      dialogFragment.show(childFragmentManager, dialogFragment.toString())
    }
    gamesView.setOnDayChangedListener {
      // Each day change sends Unit to the view model that is shared with the activity.
      homeVM._slideBottomNavUp.accept(Unit)
    }
  }
}

/*
 * Shows a date row and a time row that open Material date and time pickers, and keeps the chosen
 * moment in currentDate. Tapping either row opens its picker through fragmentManager, so the host
 * must assign it before the first tap. A confirmed date goes to onDateSet and a confirmed time to
 * onTimeSet. Each rebuilds currentDate from its old value, changes only its own fields, then
 * notifies onDateChangedListener and refreshes the labels. Assigning currentDate from outside
 * refreshes the labels but does not call the listener.
 */
package lt.bratero.fieldsareameasure.views.components

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import lt.bratero.fieldsareameasure.R

/**
 * Implements the platform dialog listener interfaces so that the Material pickers' confirm
 * callbacks can reuse onDateSet and onTimeSet, passing null for the view.
 */
class DatePickerView: FrameLayout,
    DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    var onDateChangedListener: ((Date) -> Unit)? = null

    /**
     * The initializer writes the backing field directly, so the setter does not run and the labels
     * keep their layout text until the first assignment. Every later assignment, including those
     * in onDateSet and onTimeSet, redraws both labels.
     */
    var currentDate: Date = Calendar.getInstance().time
        set(value) {
            field = value
            displaySelectedDate()
        }

    /**
     * Both show methods read this, so it must be assigned before either row is clicked; reading it
     * while unassigned throws.
     */
    lateinit var fragmentManager: FragmentManager
    lateinit var icon: AppCompatImageView

    lateinit var dateSelectionButtonLayout: LinearLayout
    lateinit var dateValue: MaterialTextView
    lateinit var dateSubLine: View

    lateinit var timeSelectionButtonLayout: LinearLayout
    lateinit var timeValue: MaterialTextView
    lateinit var timeSubLine: View

    constructor(context: Context): super(context) {
        initView(context = context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView(context = context, attrs = attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initView(context = context, attrs = attrs, defStyleAttr = defStyleAttr)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context = context, attrs = attrs, defStyleAttr = defStyleAttr, defStyleRes = defStyleRes)
    }

    fun initView(context: Context, attrs: AttributeSet? = null,  defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        // Clearing first keeps a repeated call from stacking a second inflated copy; the layout is
        // inflated without attaching and then added by hand, and the child lookups below search
        // this view.
        removeAllViews()

        val view = LayoutInflater.from(context).inflate(R.layout.component_date_picker_view, this, false)
        addView(view)
        icon = findViewById(R.id.icon)

        dateSelectionButtonLayout = findViewById(R.id.dateSelectionButtonLayout)
        dateValue = findViewById(R.id.dateValue)
        dateSubLine = findViewById(R.id.dateSubLine)

        timeSelectionButtonLayout = findViewById(R.id.timeSelectionButtonLayout)
        timeValue = findViewById(R.id.timeValue)
        timeSubLine = findViewById(R.id.timeSubLine)

        // The click handlers read currentDate at click time, so each picker opens on the latest
        // value rather than the one present at construction.
        dateSelectionButtonLayout.setOnClickListener {
            showDatePickDialog(timestamp = currentDate)
        }

        timeSelectionButtonLayout.setOnClickListener {
            showTimePickDialog(selectedDate = currentDate)
        }
    }

    fun showDatePickDialog(timestamp: Date?) {
        // A null timestamp leaves the calendar at the current time.
        val currentSelectedDate = Calendar.getInstance().apply {
            timestamp?.let { this.timeInMillis = timestamp.time }
        }

        // Example for the shift below: at UTC+3, local 01:00 is 22:00 of the previous day in UTC,
        // and adding the 3 h offset gives 01:00 UTC on the local day, so that day is the one
        // highlighted.
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            // The picker reads its selection as a UTC day, so the local day is handed over as one.
            .setSelection(currentSelectedDate.timeInMillis + currentSelectedDate.timeZone.getOffset(currentSelectedDate.timeInMillis))
            .build()

        datePicker.addOnPositiveButtonClickListener { selection ->
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                timeInMillis = selection
            }
            this.onDateSet(
                null,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        datePicker.show(fragmentManager, "datePicker")
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Keeps the hour, minute, seconds and milliseconds of currentDate and replaces only the
        // year, month and day in the default time zone; the setter redraws the labels before the
        // listener sees the new value.
        currentDate = Calendar.getInstance().apply {
            time = currentDate
        }.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }.time

        onDateChangedListener?.invoke(currentDate)

        displaySelectedDate()
    }

    fun showTimePickDialog(selectedDate: Date) {
        val calendar: Calendar = Calendar.getInstance().apply {
            time = selectedDate
        }

        // The clock opens on the hour and minute of selectedDate in the default time zone and uses
        // a 24-hour face whatever the device setting.
        val timePickerDialog = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .setHour(calendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(calendar.get(Calendar.MINUTE))
            .build()
        timePickerDialog.addOnPositiveButtonClickListener { dialog ->
            onTimeSet(null, timePickerDialog.hour, timePickerDialog.minute)
        }
        timePickerDialog.show(fragmentManager, "timePicker")
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Only the hour of day and minute change; the date, seconds and milliseconds stay.
        // Example: old 09:15:42, picked 18:05, new 18:05:42.
        currentDate = Calendar.getInstance().apply {
            time = currentDate
        }.apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }.time

        onDateChangedListener?.invoke(currentDate)

        displaySelectedDate()
    }

    fun displaySelectedDate() {
        // Both labels use the default locale and time zone, with medium style for the date and
        // short style for the time.
        dateValue.text = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(currentDate)
        timeValue.text = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(currentDate)
    }
}

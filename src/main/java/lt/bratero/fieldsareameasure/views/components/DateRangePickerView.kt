/*
 * Shows an editable start and end moment, with each side kept as a day (startDate/endDate) plus a
 * separate hour-and-minute pair (startTime/endTime). The date labels open one Material date range
 * picker, and each time label opens a 24-hour time picker. Either picker writes its own half of
 * the state and then calls rangeChanged, which merges the halves, refreshes the four labels and
 * reports the result to onDateChangedListener. fragmentManager must be assigned before any label
 * is tapped, because both pickers need it to show.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ComponentDateRangePickerBinding

class DateRangePickerView : FrameLayout {

    /**
     * Toggles an indicator icon at the end side of the title label; setCompoundDrawablesRelative
     * draws with the drawable's current bounds, so they are set to its intrinsic size first.
     */
    var active: Boolean = false
        set(value) {
            field = value
            if(value){
                val icon = ContextCompat.getDrawable(context, R.drawable.circle_filter_active_ico)!!
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                binding.titleLabel.setCompoundDrawablesRelative(null, null, icon, null)
            } else binding.titleLabel.setCompoundDrawablesRelative(null, null, null, null)
        }

    lateinit var binding:ComponentDateRangePickerBinding
    /**
     * Only the calendar day of this value is used in the merged result, because rangeChanged
     * overwrites its hour and minute with startTime.
     */
    var startDate:Date = Calendar.getInstance().time
    var endDate:Date = Calendar.getInstance().time
    /**
     * Hour (0 to 23) and minute, taken from the current moment until a picker, setDate or reset
     * replaces them.
     */
    var startTime: Pair<Int,Int> = Calendar.getInstance(Locale.getDefault()).run { Pair(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE)) }
    var endTime: Pair<Int,Int> = Calendar.getInstance(Locale.getDefault()).run { Pair(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE)) }

    /**
     * Called only from rangeChanged. During construction initView runs before this property is
     * assigned, so no callback fires then.
     */
    var onDateChangedListener:((Date,Date)->Unit)? = null

    var fragmentManager: FragmentManager? = null

    /**
     * Every constructor builds the content through initView.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs, defStyleAttr, defStyleRes)
    }

    fun initView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) {
        // Clearing first means a repeated call to initView replaces the layout instead of stacking
        // a second copy.
        removeAllViews()
        binding = ComponentDateRangePickerBinding.inflate(LayoutInflater.from(context),this,false)
        addView(binding.root)

        // Both date labels open the same picker, because it edits the start and end days together.
        binding.dateStart.setOnClickListener { showRangePicker() }
        binding.dateEnd.setOnClickListener { showRangePicker() }

        binding.timeStart.setOnClickListener {
            // Only the start time changes here, and the merged range is then re-rendered and
            // reported.
            showTimeRangePicker(startTime){
                startTime = it
                rangeChanged()
            }
        }

        binding.timeEnd.setOnClickListener {
            showTimeRangePicker(endTime){
                endTime = it
                rangeChanged()
            }
        }

        rangeChanged()
    }

    /**
     * Merges each day with its time. For example, a startDate of some day at 09:12:45 with a
     * startTime of (14, 30) gives 14:30:45 on that day, because seconds and milliseconds are kept
     * from the stored date.
     */
    fun rangeChanged(){
        val startDate = Calendar.getInstance(Locale.getDefault())
        startDate.time = this.startDate
        val endDate = Calendar.getInstance(Locale.getDefault())
        endDate.time = this.endDate

        startDate.set(Calendar.HOUR_OF_DAY,startTime.first)
        startDate.set(Calendar.MINUTE,startTime.second)

        endDate.set(Calendar.HOUR_OF_DAY,endTime.first)
        endDate.set(Calendar.MINUTE,endTime.second)

        val df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        // The SHORT style follows the device locale, so the labels may use a 12-hour clock even
        // though the picker uses 24 hours.
        val tf = DateFormat.getTimeInstance(DateFormat.SHORT)
        binding.timeStart.text = tf.format(startDate.time)
        binding.timeEnd.text = tf.format(endDate.time)

        binding.dateStart.text = df.format(startDate.time)
        binding.dateEnd.text = df.format(endDate.time)

        onDateChangedListener?.invoke(startDate.time,endDate.time)
    }

    /**
     * Renders the same labels as rangeChanged but does not call onDateChangedListener.
     */
    fun updateView(){
        val startDate = Calendar.getInstance(Locale.getDefault())
        startDate.time = this.startDate
        val endDate = Calendar.getInstance(Locale.getDefault())
        endDate.time = this.endDate

        startDate.set(Calendar.HOUR_OF_DAY,startTime.first)
        startDate.set(Calendar.MINUTE,startTime.second)

        endDate.set(Calendar.HOUR_OF_DAY,endTime.first)
        endDate.set(Calendar.MINUTE,endTime.second)

        val df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        val tf = DateFormat.getTimeInstance(DateFormat.SHORT)
        binding.timeStart.text = tf.format(startDate.time)
        binding.timeEnd.text = tf.format(endDate.time)

        binding.dateStart.text = df.format(startDate.time)
        binding.dateEnd.text = df.format(endDate.time)
    }

    /**
     * Reads the year, month and day in UTC and rebuilds them as local midnight. clear() zeroes the
     * hour, minute, second and millisecond fields. Without this, zones west of UTC would show the
     * day before.
     */
    private fun utcDayToLocal(millis: Long): Date {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.timeInMillis = millis
        val local = Calendar.getInstance(Locale.getDefault())
        local.clear()
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
        return local.time
    }

    fun showRangePicker(){
        // The range picker expects the earlier date first
        // The picker reads its selection as UTC days, so the local days are handed over as such.
        val start = startDate.time + TimeZone.getDefault().getOffset(startDate.time)
        // For example, 23:00 local time at UTC+2 is 21:00 UTC. Adding the 2-hour offset gives
        // 23:00 UTC, which falls on the same calendar day.
        val end = endDate.time + TimeZone.getDefault().getOffset(endDate.time)
        val dateRange:Pair<Long,Long> = if(start > end) Pair(end,start) else Pair(start,end)
        val picker: MaterialDatePicker<Pair<Long, Long>> = MaterialDatePicker.Builder.dateRangePicker().setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR).setSelection(dateRange).build()
        picker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener { dates ->
            startDate = utcDayToLocal(dates.first)
            endDate = utcDayToLocal(dates.second)

            rangeChanged()
        })
        // This throws a NullPointerException if fragmentManager was never assigned.
        picker.show(fragmentManager!!,"range")
    }

    /**
     * Edits one time value. response runs only on the positive button, so cancelling leaves the
     * stored time unchanged.
     */
    fun showTimeRangePicker(argument:Pair<Int,Int>,response: (Pair<Int,Int>)->Unit){
        val picker = MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H).setInputMode(
            MaterialTimePicker.INPUT_MODE_CLOCK).setHour(argument.first).setMinute(argument.second).build()
        picker.addOnPositiveButtonClickListener {
            response(Pair(picker.hour,picker.minute))
        }
        picker.show(fragmentManager!!,"timePicker")
    }

    /**
     * Splits each Date into its day and its hour-and-minute pair. The labels are not redrawn and
     * the listener is not called, so the caller must follow this with updateView or rangeChanged.
     */
    fun setDate(startDate:Date, endDate:Date){
        val dateStart = Calendar.getInstance(Locale.getDefault())
        dateStart.time = startDate
        val dateEnd = Calendar.getInstance(Locale.getDefault())
        dateEnd.time = endDate

        this.startDate = dateStart.time
        this.endDate = dateEnd.time

        startTime = Pair(dateStart.get(Calendar.HOUR_OF_DAY),dateStart.get(Calendar.MINUTE))
        endTime = Pair(dateEnd.get(Calendar.HOUR_OF_DAY),dateEnd.get(Calendar.MINUTE))
    }

    /**
     * Takes epoch milliseconds, applies the same split as setDate, then redraws through updateView
     * without notifying onDateChangedListener.
     */
    fun reset(pair:Pair<Long,Long>){
        startDate = Date(pair.first)
        endDate = Date(pair.second)

        val dateStart = Calendar.getInstance(Locale.getDefault())
        dateStart.time = startDate
        val dateEnd = Calendar.getInstance(Locale.getDefault())
        dateEnd.time = endDate

        startTime = Pair(dateStart.get(Calendar.HOUR_OF_DAY),dateStart.get(Calendar.MINUTE))
        endTime = Pair(dateEnd.get(Calendar.HOUR_OF_DAY),dateEnd.get(Calendar.MINUTE))

        updateView()
    }
}

/*
 * Wraps one DatePickerDialog that is built once with today's date and then reused. showDialog
 * moves the picker to the requested date and stores a callback, and the dialog's listener forwards
 * the chosen date to that callback. Min and max limits set on the shared picker stay in place
 * across showings.
 */
package com.talroto.csite.helper

import android.app.DatePickerDialog
import android.content.Context
import com.talroto.csite.R
import java.util.Calendar

class DatePickerHelper(context: Context, isSpinnerType: Boolean = false) {
    private val listener: DatePickerDialog.OnDateSetListener
    private var dialog: DatePickerDialog

    private var callback: Callback? = null

    init {
        // A theme id of 0 leaves the dialog on the context's default date picker theme.
        val newTheme = if (isSpinnerType) R.style.SpinnerDatePickerDialog else 0
        // Reorders the framework's year, month and day into day, month and year. The month stays
        // zero-based, as in Calendar.
        listener = DatePickerDialog.OnDateSetListener { datePicker, year, month, dayOfMonth ->
            callback?.onDateSelected(
                dayOfMonth,
                month,
                year
            )
        }
        val calendar = Calendar.getInstance()
        dialog = DatePickerDialog(context, newTheme, listener, calendar[Calendar.YEAR], calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
    }

    fun showDialog(dayofMonth: Int, month: Int, year: Int, callback: Callback?) {
        this.callback = callback
        // Passing null registers no change listener, so only confirming the dialog reaches the
        // callback.
        dialog.datePicker.init(year, month, dayofMonth, null)
        dialog.show()
    }

    open fun setMinDate(minDate: Long) {
        dialog.datePicker.minDate = minDate
    }

    open fun setMaxDate(maxDate: Long) {
        dialog.datePicker.maxDate = maxDate
    }


    interface Callback {
        fun onDateSelected(dayofMonth: Int, month: Int, year: Int)
    }
}

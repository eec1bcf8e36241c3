/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative English label such as "Yesterday" or "3
 * weeks ago", maps numeric gender codes to localized string resources, and switches the app's
 * locale. The three methods share no state and can be called in any order.
 */
package com.talroto.csite.helper

import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.talroto.csite.R
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class CsiteFunClass() {
    /**
     * Compares calendar dates only, so the time of day in dt appears only in the "Today" label.
     * Any parse failure is caught, and the exception text is returned in place of a label.
     */
    fun getPeriodDateString(dt: String):String {
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val sf = SimpleDateFormat("yyyy-MM-dd")
            val st = SimpleDateFormat("HH.mm")
            val r_date= Date()
            var res = ""
            // Re-formatting through "yyyy-MM-dd" drops the time, so the day count is measured
            // between the two dates' midnights.
            val c_date = sf.format(formatter.parse(dt))
            val c_time = st.format(formatter.parse(dt))
            val n_date = sf.format(r_date)
            var different: Int
            // java.time is available only from API 26, so older devices derive the day count from
            // the millisecond gap between the two midnights.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                val sd = LocalDate.parse(c_date)
                val currentdate =  LocalDate.parse(n_date)
                different = ChronoUnit.DAYS.between(sd, currentdate).toInt()
            }else {
                val sd = sf.parse(c_date)
                val currentdate = sf.parse(n_date)
                val diff = abs(currentdate.time - sd.time)
                different = TimeUnit.DAYS.convert(diff,TimeUnit.MILLISECONDS).toInt()
            }


            val d = different
            // Buckets use fixed 365, 30 and 7 day lengths with integer division, checked from the
            // largest down. For example, 400 days gives "Last year", 45 gives "Last month" and 14
            // gives "2 weeks ago".
            if (d >= 365){

                val yearDiff = d / 365
                res = if(yearDiff==1){
                    "Last year"
                }else{
                    "$yearDiff years ago"
                }
            }else if (d >= 30){

                val monthDiff = d / 30
                res = if(monthDiff==1){
                    "Last month"
                }else{
                    "$monthDiff months ago"
                }
            }else if (d >= 7){
                val weekDiff = d / 7
                res = if(weekDiff==1){
                    "Last week"
                }else{
                    "$weekDiff weeks ago"
                }
            }else if(d >= 1){
                res = if(d==1){
                    "Yesterday"
                }else{
                    "$d days ago"
                }
            }else{
                // Reached when the day count is zero or less. c_time uses "HH.mm", so 14:05 shows
                // as "Today : 14.05".
                res = "Today : $c_time"
            }

            return res

        }catch (e:Exception){
            return e.toString()
        }

    }

    fun getGenderName(gender:Int,ctx:Context):String{
        var result = ""

        // Codes 10, 20 and 30 map to male, female and other. Every other value, including 0, falls
        // back to the not-specified string.
        result = if(gender==10){
            ctx.getString(R.string.male)
        }else if(gender==20){
            ctx.getString(R.string.female)
        }else if(gender==30){
            ctx.getString(R.string.gender_other)
        }else{
            ctx.getString(R.string.not_specified)
        }
        return result
    }



    /**
     * Sets the JVM-wide default locale and rewrites the configuration of this context's resources,
     * so only strings fetched afterwards through these resources use the new language.
     */
    fun setCurrentLocale(context: Context,languageCode: String){
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val res: Resources = context.resources
        val config = res.configuration
        config.locale = locale
        res.updateConfiguration(config, res.displayMetrics)
    }



}

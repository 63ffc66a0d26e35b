// What the removed kotlin-android-extensions plugin generated for layout activity_function_switch_setting_real.
package kotlinx.android.synthetic.main.activity_function_switch_setting_real

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView
import com.quavafen.wallpaper.R

/**
 * Each getter calls findViewById on every read, with no caching. It throws instead of returning
 * null when the activity's content lacks the id.
 */
val Activity.cb_wallpaper_voice: CheckBox get() = findViewById(R.id.cb_wallpaper_voice)
val Activity.tv_wallpaper_voice: TextView get() = findViewById(R.id.tv_wallpaper_voice)
/**
 * These are extensions on any Activity, so nothing checks that the receiver actually uses the
 * matching layout.
 */
val Activity.cb_charge: CheckBox get() = findViewById(R.id.cb_charge)
val Activity.tv_charge: TextView get() = findViewById(R.id.tv_charge)
val Activity.cb_charge_voice: CheckBox get() = findViewById(R.id.cb_charge_voice)
val Activity.tv_charge_voice: TextView get() = findViewById(R.id.tv_charge_voice)
val Activity.cb_lockscreen_voice: CheckBox get() = findViewById(R.id.cb_lockscreen_voice)
val Activity.cb_household: CheckBox get() = findViewById(R.id.cb_household)
val Activity.tv_household: TextView get() = findViewById(R.id.tv_household)

// Stand-in for the preferences helper (stubs/): the app's one preferences file.
package prefs

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {
    fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
}

// Stand-in for the app-update service (stubs/): there is no update channel here, so every check
// answers that the running version is the newest.
package update

import android.content.Context

object UpdateChecker {
    /** Calls [onResult] with the newer version's name, or null when [currentVersion] is the newest. */
    fun check(context: Context, currentVersion: String, onResult: (newerVersion: String?) -> Unit) {
        onResult(null)
    }
}

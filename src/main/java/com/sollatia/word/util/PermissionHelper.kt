/*
 * Runs a block once both the storage read and write permissions are held. If they are already
 * granted, it runs right away; otherwise it runs after asking through the activity's result
 * registry. One shared instance serves every caller. Each request registers its launcher under the
 * same fixed key, and the launcher unregisters itself when the result arrives. The block runs only
 * when every permission comes back granted, so a denial does nothing.
 */
package com.sollatia.word.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Asks for the storage permissions and runs the block once they are all granted. */
class PermissionHelper private constructor() {
    companion object {
        private val helper = PermissionHelper()
        fun getInstance() = helper
    }

    private val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun request(fragment: Fragment, onGranted: () -> Unit) {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        val registry = fragment.requireActivity().activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // launcher is a var declared beforehand so that the result callback can unregister the
        // launcher it belongs to.
        launcher = registry.register("storage_permission", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            if (result.isNotEmpty() && result.values.all { it }) onGranted()
        }
        launcher.launch(permissions)
    }
}

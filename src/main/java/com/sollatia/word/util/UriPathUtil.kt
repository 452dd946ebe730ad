package com.sollatia.word.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object UriPathUtil {
    /** The picked file's name: the content's display name, else the last segment of the uri. */
    fun getPath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
            }
        }
        return uri.lastPathSegment ?: ""
    }
}

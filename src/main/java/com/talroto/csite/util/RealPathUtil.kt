/*
 * Resolves a Uri from a picker to a local path through up to three steps. First, a file Uri gives
 * its own path. Next, a media document or content Uri is looked up through queryData. Finally,
 * copyToCache streams the content into the cache directory. Each step swallows its exceptions and
 * hands on null or "", so getRealPath never throws. It returns "" when the Uri or context is null
 * or the copy fails.
 */
package com.talroto.csite.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Turns a picked Uri into a readable file path. A file Uri gives its path; a media Uri gives the
 * MediaStore DATA column when that file can be read; anything else is copied into the cache dir.
 * Returns "" when the Uri cannot be read at all.
 */
object RealPathUtil {

    fun getRealPath(context: Context?, uri: Uri?): String {
        // A missing context or Uri gives "" rather than an exception, matching the failure value
        // of copyToCache.
        if (context == null || uri == null) return ""
        // A file Uri's path is returned without a readability check, unlike the MediaStore path
        // further down.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""

        var path: String? = null
        // A document id from the media provider has the form "type:id". For example, "image:1234"
        // splits into ["image", "1234"], which queries the Images table with _id=1234.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // e.g. "image:1234" from the media documents provider
            val docId = DocumentsContract.getDocumentId(uri).split(":")
            // Any other document provider, or an id without exactly one colon, leaves path null
            // and falls through to the copy.
            if (uri.authority == "com.android.providers.media.documents" && docId.size == 2) {
                val mediaUri = when (docId[0]) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }
                // Only images and videos map to a MediaStore table. Any other type, such as audio,
                // goes straight to the copy.
                if (mediaUri != null) path = queryData(context, mediaUri, "_id=?", arrayOf(docId[1]))
            }
        } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // A plain content Uri is asked directly for its DATA column.
            path = queryData(context, uri, null, null)
        }
        // A DATA value that is missing or points at a file that cannot be read falls back to a
        // private copy, so callers always get a readable path or "".
        if (path != null && File(path).canRead()) return path
        return copyToCache(context, uri)
    }

    @Suppress("DEPRECATION")
    private fun queryData(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
        return try {
            // use closes the cursor even when reading it throws.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, args, null)?.use {
                val col = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                // getColumnIndex gives -1 when the provider lacks the column, and moveToFirst is
                // false on an empty cursor. Both cases return null.
                if (col >= 0 && it.moveToFirst()) it.getString(col) else null
            }
        } catch (e: Exception) {
            // Any provider error, such as a refused query, counts as "no path" and leads to the
            // copy.
            null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String {
        return try {
            val resolver = context.contentResolver
            var name: String? = null
            // The display name is read first so the copy keeps the picked file's name where
            // possible.
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                val col = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (col >= 0 && it.moveToFirst()) name = it.getString(col)
            }
            if (name.isNullOrEmpty()) {
                val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri))
                // When there is no name, one is built from the time and the MIME type. For
                // example, "image/png" gives "picked_<millis>.png". An unknown type gives no
                // extension.
                name = "picked_" + System.currentTimeMillis() + if (ext != null) ".$ext" else ""
            }
            // File(name).name drops any directory part of the display name, so "a/b.png" becomes
            // "b.png" and the copy stays inside cacheDir. A second pick with the same name
            // overwrites the first copy.
            val file = File(context.cacheDir, File(name!!).name)
            val input = resolver.openInputStream(uri) ?: return ""
            // Both streams are closed by use, including when the copy throws.
            input.use { inp -> file.outputStream().use { inp.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            ""
        }
    }
}

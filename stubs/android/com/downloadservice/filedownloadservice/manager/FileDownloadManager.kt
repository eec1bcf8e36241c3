// Stand-in for FileDownloadService's FileDownloadManager: initDownload fetches url with OkHttp on a
// background thread into dirPath/fileName. The file appears under its name only once complete (it is
// written as fileName.part first); a failed download leaves no file and is logged.
package com.downloadservice.filedownloadservice.manager

import android.content.Context
import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

object FileDownloadManager {
    private val client = OkHttpClient()

    @JvmStatic
    fun initDownload(context: Context, url: String, dirPath: String, fileName: String) {
        Thread({
            val target = File(dirPath, fileName)
            val part = File(dirPath, "$fileName.part")
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                    response.body!!.byteStream().use { input ->
                        part.outputStream().use { output -> input.copyTo(output) }
                    }
                }
                if (!part.renameTo(target)) throw IOException("Cannot rename $part to $target")
            } catch (e: Exception) {
                part.delete()
                Log.e("FileDownloadManager", "Download of $url failed", e)
            }
        }, "file-download").start()
    }
}

/*
 * Checks whether a package is installed, and downloads then installs an APK. downAppAndInstall
 * shows a dialog that cannot be cancelled, runs the blocking OkHttp call on the io scheduler and
 * streams the body into a file in the app's external Download folder. Back on the main thread it
 * closes the dialog and passes the file to install, which opens it through a FileProvider content
 * URI. Every download goes through the one shared client.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment

import androidx.core.content.FileProvider

import com.norbelia.total.R
import com.norbelia.total.view.TipsToast

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.File
import java.io.IOException

object MarketUtils {

    /**
     * One client for every download, so calls share its connection pool and threads.
     */
    private val client = OkHttpClient()

    /** Whether a package named pkg is installed. */
    fun isApplicationAvilible(ctx: Context, pkg: String): Boolean {
        return try {
            // The returned info is ignored; only whether the call throws matters.
            ctx.packageManager.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Downloads the APK at url into the app's external Download folder while a dialog shows name
     * and size (in MB), then hands the file to the system installer. A failed download closes the
     * dialog and shows the error as a tip.
     */
    fun downAppAndInstall(name: String, size: String, activity: Activity, url: String) {
        val dialog = ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.downloading, name, size))
            // Back cannot close the dialog, so only one of the two subscribe callbacks ever
            // dismisses it.
            setCancelable(false)
            show()
        }
        // The file is named after name, so a second download of the same name overwrites the
        // first, because outputStream truncates.
        val apk = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$name.apk")
        Single.fromCallable {
            // execute() blocks, which is why this runs on the io scheduler; use closes the
            // response even when the check below throws.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx status goes to the error callback; a 404, for example, shows "HTTP
                    // 404" and the url as the tip.
                    throw IOException("HTTP ${response.code()} $url")
                }
                apk.outputStream().use { out -> response.body()!!.byteStream().copyTo(out) }
            }
            // The written file becomes the Single's value, which the success callback installs.
            apk
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                dialog.dismiss()
                install(activity, file)
            }, { t ->
                dialog.dismiss()
                TipsToast.showTips(activity, t.message)
            })
    }

    private fun install(activity: Activity, apk: File) {
        // getUriForFile throws unless this authority matches a FileProvider that covers the file's
        // folder.
        val uri = FileProvider.getUriForFile(activity, "com.norbelia.total.fileprovider", apk)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // Without this grant the installer cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}

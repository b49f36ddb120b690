package com.norbelia.total.activity.base

import android.app.ProgressDialog

import androidx.appcompat.app.AppCompatActivity

import com.norbelia.total.R

/**
 * The root of the app's screens: a plain loading dialog that network calls show and dismiss.
 */
open class AGBaseActivity : AppCompatActivity() {

    private var loadingDialog: ProgressDialog? = null

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(this).apply {
                setMessage(getString(R.string.loading))
                setCancelable(false)
            }
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
    }
}

package com.norbelia.total.utils

import com.norbelia.total.AnGuo
import com.norbelia.total.bean.AnguoAdParams

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The ad parameters fetched from the server, kept in memory and as a Java-serialized copy in the
 * app's files dir, so a later start has them before the network answers.
 */
object AnGuoParams {

    private const val FILE_NAME = "anguo_ad_params.ser"

    private var params: AnguoAdParams? = null

    /**
     * The saved parameters, or null when none were saved or the saved copy does not read back.
     */
    fun getNetWorkParams(): AnguoAdParams? {
        if (params == null) {
            params = try {
                ObjectInputStream(FileInputStream(paramsFile())).use { it.readObject() as AnguoAdParams }
            } catch (e: Exception) {
                null
            }
        }
        return params
    }

    /** True when the params' second_confirmation is "1". */
    val netParamsBySecondConfirmation: Boolean
        get() = getNetWorkParams()?.second_confirmation == "1"

    fun saveNetWorkParams(params: AnguoAdParams) {
        this.params = params
        ObjectOutputStream(FileOutputStream(paramsFile())).use { it.writeObject(params) }
    }

    private fun paramsFile(): File = File(AnGuo.app.filesDir, FILE_NAME)
}

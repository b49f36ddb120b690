package com.norbelia.total

import android.os.Looper

import com.norbelia.total.utils.AnGuoParams

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import stubserver.StubServer

import java.io.File
import java.net.BindException

/** Starts the stand-in server once for the whole test JVM, at the port the settings name. */
fun startServer() {
    try {
        StubServer.start(18080)
    } catch (e: BindException) {
        // already serving
    }
}

/** Runs the main looper until done() holds; network results arrive there. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Forgets the network params, in memory (kept across tests) and in the app's files. */
fun forgetParams() {
    AnGuoParams::class.java.getDeclaredField("params").apply { isAccessible = true }.set(null, null)
    File(RuntimeEnvironment.getApplication().filesDir, "anguo_ad_params.ser").delete()
}

/** Waits until the app's start has saved the server's params; with keep false, forgets them then. */
fun awaitStart(keep: Boolean = true) {
    forgetParams()
    idleUntil { AnGuoParams.getNetWorkParams() != null }
    if (!keep) forgetParams()
}

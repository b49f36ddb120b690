package com.norbelia.total

import android.os.Looper

import org.robolectric.Shadows.shadowOf

import stubserver.StubServer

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

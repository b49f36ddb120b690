/*
 * Calls each endpoint of AGApiUseCase.apiService synchronously against the server and compares the
 * parsed bodies with what it serves. The remaining tests cover the error path: a server error code
 * that reaches an Rx subscriber as ApiException, and CustomException.handleException, which sorts
 * any throwable into a code, a message and a display message.
 */
package com.norbelia.total

import android.net.ParseException

import com.norbelia.total.bean.AGPackageNames
import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.net.retrofit.exception.ApiException
import com.norbelia.total.net.retrofit.exception.CustomException
import com.norbelia.total.net.retrofit.usecase.AGApiUseCase

import g1.ResponseParseException

import okhttp3.MediaType
import okhttp3.ResponseBody

import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import retrofit2.HttpException
import retrofit2.Response

import stubserver.StubServer

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ApiTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = startServer()
    }

    private val api = AGApiUseCase.apiService

    @Test
    fun callsReachTheServerAndComeBackParsed() {
        // execute() runs on the test thread, so no looper idling is needed here.
        val names = api.getAllPackAgeNames().execute().body()!!
        // 20000 is the code the server sends with a good answer.
        assertEquals(20000, names.code)
        // Data class equality checks both fields of the second entry.
        assertEquals(AGPackageNames("com.system.android.weather", "系统天气"), names.data!![1])

        val params = api.netWorkParams("com.system.android.weather", "vivo").execute().body()!!.data!!
        assertEquals("系统天气", params.name)
        assertEquals("vivo", params.market_type)
        assertTrue(params.down_app_url.endsWith("/apk/weather.apk"))

        // Clearing first means single() sees only this request's form.
        StubServer.FEEDBACKS.clear()
        // Chinese text, spaces and an & must reach the server's form unchanged.
        assertEquals(20000, api.feedBack("p", "天气 & 好", "a@b.c", "n", "m", "1.0", "35").execute().body()!!.code)
        assertEquals(mapOf("package_name" to "p", "content" to "天气 & 好", "contact" to "a@b.c", "app_name" to "n",
            "model" to "m", "app_version" to "1.0", "android_version" to "35"), StubServer.FEEDBACKS.single())

        // Among the arguments sent, 6.5 is the money, which the next assertion checks without
        // tolerance.
        val order = api.createVipOrder("p", "n", "d1", "2", "month", "pay", 6.5, "VIP").execute().body()!!.data!!
        assertEquals(listOf("p", "2", "month", "VIP", "unpaid"), listOf(order.package_name, order.level, order.type, order.subject, order.status))
        assertEquals(6.5, order.money, 0.0)
        // The server generates the order id, so it is only checked for being non-empty.
        assertTrue(order.order_id.isNotEmpty())

        val vip = api.queryOrder("d1", "p").execute().body()!!.data!!
        assertEquals("d1", vip.device_unique_id)
        assertFalse(vip.is_vip)

        // Equality covers all ten fields of FreeWeather.
        assertEquals(FreeWeather("北京", "晴", "18", "22", "11", "东北风", "3级", "12km/h", "良", "08:30"),
            api.getDailyWeather().execute().body()!!.data)
    }

    @Test
    fun aServerErrorCodeArrivesAsApiException() {
        var error: Throwable? = null
        // The Rx call finishes asynchronously, so idleUntil waits until the error callback has
        // stored something.
        AGApiUseCase().getNetWorkParams("no.such.pkg").subscribe({}, { error = it })
        idleUntil { error != null }
        // Any other exception type fails the test with a ClassCastException.
        val e = error as ApiException
        assertEquals(40004, e.code)
        assertEquals("unknown package: no.such.pkg", e.message)
        // For a server error, the display message is the server's own message.
        assertEquals(e.message, e.displayMessage)
    }

    @Test
    fun customExceptionMapsEachKind() {
        // A bound reference to the method of the Java singleton INSTANCE.
        val map = CustomException.INSTANCE::handleException
        // Even a null throwable gets an UNKNOWN exception rather than a crash.
        map(null).let { assertEquals(CustomException.UNKNOWN, it.code); assertEquals("未知异常 throwable 为 null", it.displayMessage) }
        for (t in listOf(ResponseParseException("bad"), JSONException("bad"), ParseException("bad"))) {
            map(t).let { assertEquals(CustomException.PARSE_ERROR, it.code); assertEquals("bad", it.message); assertEquals("数据出错啦~", it.displayMessage) }
        }
        // An HttpException built from a 500 response with an empty body.
        val http = HttpException(Response.error<Any>(500, ResponseBody.create(MediaType.parse("text/plain"), "")))
        for (t in listOf(UnknownHostException("x"), ConnectException("x"), SocketTimeoutException("x"), http)) {
            // Network failures keep their own message but share one display text.
            map(t).let { assertEquals(CustomException.NETWORK_ERROR, it.code); assertEquals(t.message, it.message); assertEquals("网络出错啦~", it.displayMessage) }
        }
        val api = ApiException(40004, "m", "d")
        // An ApiException passes through as the same instance, not wrapped.
        assertSame(api, map(api))
        // Any other throwable becomes UNKNOWN and keeps its message.
        map(IllegalStateException("boom")).let { assertEquals(CustomException.UNKNOWN, it.code); assertEquals("boom", it.message); assertEquals("系统异常", it.displayMessage) }
    }
}

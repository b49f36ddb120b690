package com.norbelia.total.net.retrofit.usecase

import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.bean.AnguoAdParams
import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.common.ApiCode
import com.norbelia.total.net.retrofit.exception.ApiException
import com.norbelia.total.net.retrofit.exception.CustomException
import com.norbelia.total.net.retrofit.remote.AGApiService
import com.norbelia.total.net.retrofit.response.Response
import com.norbelia.total.utils.UmUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's server calls as Observables: each runs on the io scheduler and delivers on the main
 * thread; every error reaches the subscriber as an ApiException from CustomException.
 */
class AGApiUseCase {

    fun getNetWorkParams(packageName: String): Observable<AnguoAdParams> =
        execute(apiService.netWorkParams(packageName, UmUtils.getUmChannel()))

    fun getDailyWeather(): Observable<FreeWeather> =
        execute(apiService.getDailyWeather())

    /**
     * Runs the call and emits its data. A non-2xx answer fails with retrofit2.HttpException, a
     * code other than the two success codes with ApiException(code, msg, msg). A null data ends
     * in RxJava's null-value error.
     */
    private fun <T : Any> execute(call: Call<Response<T>>): Observable<T> =
        Observable.fromCallable<T> {
            val response = call.clone().execute()
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            val body = response.body()!!
            if (body.code != ApiCode.SUCCESS_CODE && body.code != ApiCode.ANGUO_SUCCESS_CODE) {
                throw ApiException(body.code, body.msg, body.msg)
            }
            body.data
        }
            .onErrorResumeNext(Function<Throwable, Observable<T>> { e ->
                Observable.error(CustomException.INSTANCE.handleException(e))
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    companion object {

        private const val DOMAIN_HEADER = "Domain-Name"

        /** Domain-Name header values and the settings that hold their base URLs. */
        private val DOMAINS = mapOf(
            "Domain-passport" to R.string.domain_passport,
            "Domain-apiAnGuo" to R.string.domain_api_anguo
        )

        val apiService: AGApiService by lazy {
            val client = OkHttpClient.Builder()
                .addInterceptor(::switchDomain)
                .build()
            Retrofit.Builder()
                .baseUrl(AnGuo.app.getString(R.string.domain_passport))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AGApiService::class.java)
        }

        /**
         * Sends a request that carries a known Domain-Name header to that domain's scheme, host
         * and port, without the header; other requests go unchanged.
         */
        private fun switchDomain(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val domain = request.header(DOMAIN_HEADER) ?: return chain.proceed(request)
            val setting = DOMAINS[domain] ?: return chain.proceed(request)
            val base = HttpUrl.get(AnGuo.app.getString(setting))
            val url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build()
            return chain.proceed(
                request.newBuilder()
                    .removeHeader(DOMAIN_HEADER)
                    .url(url)
                    .build()
            )
        }
    }
}

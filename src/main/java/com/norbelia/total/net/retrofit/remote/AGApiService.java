/*
 * Describes HTTP endpoints as a Retrofit interface. Each method returns an unexecuted Call whose
 * body is converted into a Response wrapper around the typed payload, and the caller must execute
 * or enqueue that Call. Requests fall into two groups, marked by the Domain-Name header values
 * Domain-passport and Domain-apiAnGuo. The order and VIP calls also carry an apikey header.
 */
package com.norbelia.total.net.retrofit.remote;

import com.norbelia.total.bean.AGPackageNames;
import com.norbelia.total.bean.AnguoAdParams;
import com.norbelia.total.bean.CourseSkuCodeDetail;
import com.norbelia.total.bean.FreeWeather;
import com.norbelia.total.bean.VIPInfo;
import com.norbelia.total.net.retrofit.response.Response;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The paths begin with a slash, so Retrofit resolves them against the host root of the base URL
 * and drops any path segment the base URL has. The form-encoded methods send their fields in the
 * request body as URL-encoded key=value pairs. The two order POSTs instead put every argument in
 * the query string and send no form body. In createVipOrder, money is a double and is rendered
 * with its string form, so 10 becomes money=10.0.
 */
public interface AGApiService {

    /**
     * 获取所有包名
     */
    @GET("/app/lib/v2/all_packagename/index.php")
    @Headers({"Domain-Name: Domain-passport"})
    Call<Response<List<AGPackageNames>>> getAllPackAgeNames();

    /**
     * 获取广告参数
     */
    @Headers({"Domain-Name: Domain-passport"})
    @FormUrlEncoded
    @POST("/app/ad/v4/network_params.php")
    Call<Response<AnguoAdParams>> netWorkParams(@Field("package_name") String packageName, @Field("market_type") String market);

    /**
     * 应用反馈接口
     */
    @Headers({"Domain-Name: Domain-passport"})
    @FormUrlEncoded
    @POST("/app/lib/v2/feedback/feed_back.php")
    Call<Response<Object>> feedBack(@Field("package_name") String packageName,
                                    @Field("content") String content,
                                    @Field("contact") String contact,
                                    @Field("app_name") String appName,
                                    @Field("model") String model,
                                    @Field("app_version") String app_version,
                                    @Field("android_version") String android_version);

    /**
     * 创建 VIP 订单
     */
    @POST("/api/v1/admin/app/order/vip/createOrder")
    @Headers({"Domain-Name: Domain-apiAnGuo","apikey:YOUR_API_KEY"})
    Call<Response<CourseSkuCodeDetail>> createVipOrder(@Query("package_name") String packageName,
                                                       @Query("app_name") String app_name,
                                                       @Query("device_unique_id") String device_unique_id,
                                                       @Query("level") String level,
                                                       @Query("type") String type,
                                                       @Query("pay_app_id") String pay_app_id,
                                                       @Query("money") double money,
                                                       @Query("subject") String subject);

    /**
     * 查询订单
     */
    @POST("/api/v1/admin/app/order/vip/queryOrder")
    @Headers({"Domain-Name: Domain-apiAnGuo","apikey:YOUR_API_KEY"})
    Call<Response<VIPInfo>> queryOrder(@Query("device_unique_id") String deviceUniqueId, @Query("package_name") String packageName);

    /**
     * 获取每日天气
     */
    @GET("/app/lib/v3/weather/index.php")
    @Headers({"Domain-Name: Domain-passport"})
    Call<Response<FreeWeather>> getDailyWeather();

}

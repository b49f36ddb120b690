/*
 * Holds one app's settings as a single immutable value object: app details and store text, ad unit
 * ids grouped by ad network, payment app ids, membership prices, and policy, help and terms links.
 * The fields have no behaviour of their own, so callers read them directly. Because the object is
 * Serializable, it can be handed as one unit wherever Java serialization is accepted, such as an
 * Android Intent extra.
 */
package com.norbelia.total.bean

import java.io.Serializable

/**
 * Every property is non-null and has no default, so each value must be given when an instance is
 * built, and unused ids still need some string. As a data class, equals, hashCode, copy and
 * componentN cover all properties. Only the four prices are Double; fields like version_code and
 * apk_file_size are kept as strings, so any arithmetic on them has to parse them first.
 */
data class AnguoAdParams(

    val channel: String,
    val alias: String,
    val second_confirmation: String,
    val policy_url: String,
    val policy_url2: String,
    val id: String,
    val name: String,
    val package_name: String,
    val params: String,
    val json_params: String,
    val version_code: String,
    val version_name: String,
    val app_desc: String,
    val logo_url: String,
    val down_app_url: String,
    val help_url: String,
    val help_url2: String,

    val pangolin_app_id: String,
    val pangolin_open_screen_id: String,
    val pangolin_excitation_id: String,
    val pangolin_banner_id: String,
    val pangolin_new_insert_id: String,
    val pangolin_native_express_id: String,
    // 华为
    val huawei_app_id: String,
    val huawei_open_screen_id: String,
    val huawei_excitation_id: String,
    val huawei_banner_id: String,
    val huawei_insert_id: String,
    val huawei_express_id: String,

    // gro more
    val pangolin_gro_more_open_screen_id: String,
    val pangolin_gro_more_excitation_id: String,
    val pangolin_gro_more_banner_id: String,
    val pangolin_gro_more_insert_full_id: String,
    val pangolin_gro_more_express_id: String,

    // QQ
    val qq_open_screen_id: String,
    val qq_excitation_id: String,
    val qq_banner_id: String,
    val qq_insert_id: String,
    val qq_express_id: String,
    // 混合 Global 广告
    val pangolin_global_app_id: String,
    val pangolin_global_excitation_id: String,
    val pangolin_global_banner_id: String,
    val pangolin_global_native_express_id: String,
    val pangolin_global_full_screen_video_id: String,
    // Admob
    val admob_app_id: String,
    val admob_banner_id: String,
    val admob_interstitial_id: String,
    val admob_rewarded: String,
    val admob_app_open: String,
    // FaceBook
    val facebook_app_id: String,
    val facebook_banner_id: String,
    val facebook_interstitial_id: String,


    ///============ 其他
    val apk_file_size: String,
    val market_type: String,
    val propaganda: String,
    val classification: String,
    val app_market_desc: String,
    val permission_description: String,
    val upload_time: String,

    /**
     * 支付宝
     */
    val pay_alipay_app_id: String,
    val pay_wechat_app_id: String,

    /**
     * vip 会员价格
     */
    val month_price_1: Double,
    val month_price_3: Double,
    val month_price_12: Double,
    val permanent_price: Double,

    val url_user_terms_of_use: String,
    val url_continuous_renewal: String,
    val vip_membership_privileges: String
) : Serializable

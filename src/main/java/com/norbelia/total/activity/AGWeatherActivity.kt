/*
 * Shows the current day's weather and offers to open, or download, a separate weather app.
 * onCreate inflates the view binding, then initView sets the toolbar and the starting visibility
 * before initData wires the click handler and starts the location permission check that gates
 * loadWeatherInfos. Both network calls go through AGApiUseCase, and their subscriptions are added
 * to one CompositeDisposable that onDestroy disposes. When the storage permission must be asked
 * for, the download details are kept in mName, mSizem and mDownAppUrl so that
 * onRequestPermissionsResult can start the download once the grant arrives.
 */
package com.norbelia.total.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGThemeActivity
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.databinding.ActivityAgweatherBinding
import com.norbelia.total.net.retrofit.usecase.AGApiUseCase
import com.norbelia.total.utils.AGLogger
import com.norbelia.total.utils.MarketUtils
import com.norbelia.total.utils.PackageUtils
import com.norbelia.total.utils.StatusBarUtil
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.view.TipsToast

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AGWeatherActivity : AGThemeActivity() {

    private val TAG = "AGWeatherActivity"
    /**
     * Holds the subscriptions started by this screen. It is created in onCreate before initData
     * can add to it, and it is disposed in onDestroy.
     */
    lateinit var mDisposable: CompositeDisposable

    /**
     * Download details stored by saveLocalData while the storage permission dialog is open, and
     * read back in onRequestPermissionsResult. mSizem stays "0.0" until a response fills it.
     */
    var mName: String = ""
    var mSizem: String = "0.0"
    var mDownAppUrl: String = ""
    private val sdPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * Request codes that onRequestPermissionsResult uses to tell the storage request apart from
     * the location request.
     */
    val REQUEST_SD_PERMISSION = 1001
    val REQUEST_LOCATION_PERMISSION = 1002
    val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION

    private lateinit var binding: ActivityAgweatherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgweatherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtil.initStatusBar(this, false, R.color.color_main)

        // Must run before initData, because both the click handler and loadWeatherInfos add
        // subscriptions to it.
        mDisposable = CompositeDisposable()
        initView()
        initData()
    }

    private fun initData() {
        // initView hides the ad card, and it is shown here only when canUseAd returns true.
        if (AnGuoAds.canUseAd()) {
            binding.cardAAAD.visibility = View.VISIBLE
            AnGuoAds.expressAd(this, binding.flAAAD, false)
        }
        binding.rvLookOtherWeather.setOnClickListener { view ->
            if (MarketUtils.isApplicationAvilible(this, "com.system.android.weather")) {
                PackageUtils.openPackage(this, "com.system.android.weather")
            } else {
                showLoading()
                val netWorkParams = AGApiUseCase().getNetWorkParams("com.system.android.weather")
                val disposable = netWorkParams.subscribe(
                    { bean ->
                        dismissLoading()
                        // 下载并且安装
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断系统版本
                            val hasPermission =
                                ContextCompat.checkSelfPermission(this, sdPermission)
                            // The dialog result arrives later in onRequestPermissionsResult, so
                            // storing the bean's fields right after issuing the request is still
                            // in time for that callback to use them.
                            if (hasPermission == PackageManager.PERMISSION_DENIED) {//当前未授予SD卡写入权限
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(sdPermission),
                                    REQUEST_SD_PERMISSION
                                )
                                saveLocalData(
                                    bean.name,
                                    bean.apk_file_size,
                                    bean.down_app_url
                                )
                            } else {
                                MarketUtils.downAppAndInstall(
                                    bean.name,
                                    bean.apk_file_size,
                                    this,
                                    bean.down_app_url,
                                )
                            }
                        } else {
                            // Below API 23, runtime permissions do not exist, so the download
                            // starts at once.
                            MarketUtils.downAppAndInstall(
                                bean.name,
                                bean.apk_file_size,
                                this,
                                bean.down_app_url,
                            )
                        }
                    },
                    { t ->
                        dismissLoading()
                        // A failed fetch hides the loading view and shows the throwable's message
                        // as a toast.
                        TipsToast.showTips(this, t.message)
                    }, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
                mDisposable.add(disposable)
            }
        }
        // The weather loads only when location access is already granted; otherwise loading waits
        // for the permission callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断系统版本
            val hasPermission =
                ContextCompat.checkSelfPermission(this, locationPermission)
            if (hasPermission == PackageManager.PERMISSION_DENIED) {//当前未授予定位权限
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(locationPermission),
                    REQUEST_LOCATION_PERMISSION
                )
            } else {
                loadWeatherInfos()
            }
        } else {
            loadWeatherInfos()
        }

    }

    /**
     * Shows the loading view, fetches the daily weather, hides the loading view on either outcome
     * and hands a successful result to initWeatherData.
     */
    private fun loadWeatherInfos() {
        showLoading()
        val useCase = AGApiUseCase()
        val dailyWeather = useCase.getDailyWeather()
        val disposable = dailyWeather.subscribe(
            { data ->
                dismissLoading()
                initWeatherData(data)
            },
            { t ->
                dismissLoading()
                TipsToast.showTips(this, t.message)
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        mDisposable.add(disposable)
    }

    private fun initView() {
        // The ad card starts hidden, and initData may reveal it later.
        binding.cardAAAD.visibility = View.GONE
        ToolbarUtils.setToobar(R.string.weather_location, binding.agToolbar, this)
        binding.rvLookOtherWeather.visibility = View.VISIBLE
        // The banner card and its ad appear only when the channel equals this literal; for any
        // other value, including null, it stays hidden.
        if ("huawei".equals(UmUtils.getUmChannel())) {
            binding.cdBannerVier.visibility = View.VISIBLE
            AnGuoAds.bannerAd(this, binding.flBannerAD)
        } else {
            binding.cdBannerVier.visibility = View.GONE
        }

    }

    /**
     * A null result is only logged, and the views keep whatever they showed before.
     */
    private fun initWeatherData(data: FreeWeather?) {

        if (data == null) {
            AGLogger.e(TAG, "data: null")
            return
        }
        binding.realTimeTemperatureTv.text = data.tem
        // For example, tem_night "12" and tem_day "20" produce the label followed by "：12℃ - 20℃".
        binding.realTimeHighLowTemperatureTv.text =
            getResources().getString(R.string.night_day_temp) + "：" +
                    data.tem_night + "℃" + " - " + data.tem_day + "℃"
        binding.weatherDescTv.text = data.wea

        val channel = UmUtils.getUmChannel()
        AGLogger.e(TAG, "channel: $channel")
        // Repeats the channel check from initView and hides the location row and the other-weather
        // button, overriding the VISIBLE state that initView set.
        if (TextUtils.equals("huawei", channel)) {
            binding.llLocationName.visibility = View.GONE
            binding.rvLookOtherWeather.visibility = View.GONE
        }

        binding.locationNameTv.text = data.city
        // The text starts with a space, then today's date in the device locale as month/day, a
        // comma and the short weekday name, then " | " and the server's update_time.
        binding.lastUpdateTimeTv.text =
            StringBuilder()
                .append(' ')
                .append(SimpleDateFormat("MM/dd,E", Locale.getDefault())
                    .format(Date()))
                .append(" | ")
                .append(data.update_time)
                .toString()
        binding.airQualityTv.text =
            getResources().getString(R.string.air) + "：" + data.air
        // Joins the three wind fields with single spaces.
        binding.winTv.text = data.win + " " +
                data.win_meter + " " + data.win_speed
    }

    private fun saveLocalData(name: String, apk_file_size: String, downAppUrl: String) {
        this.mName = name
        this.mSizem = apk_file_size
        this.mDownAppUrl = downAppUrl
    }

    /**
     * 权限回调
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial, or an empty grantResults from a cancelled dialog, shows a toast and closes the
        // screen, because the weather can only load after this grant.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadWeatherInfos()
            } else {
                TipsToast.showTips(this, R.string.permission_location_refuse)
                finish()
            }
        } else if (requestCode == REQUEST_SD_PERMISSION) {
            // On a grant, the download starts with the details that saveLocalData stored before
            // the dialog appeared.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 下载并且安装
                MarketUtils.downAppAndInstall(
                    mName,
                    this.mSizem,
                    this,
                    this.mDownAppUrl,
                )
                return
            } else {
                val msg: String = getString(R.string.permission_sd)
                TipsToast.showTips(this, msg)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Menu building is delegated to AnGuo; returning true makes the menu show.
        AnGuo.onCreateOptionsMenu(menu, null, false, false, false, null, null, null)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        AnGuo.onPreparOptionMenu(menu, R.id.ag_menu_main_ad)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AnGuo.onOptionsItemSelected(item, this)
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing keeps pending network callbacks from touching the views after the activity is
        // destroyed.
        mDisposable.dispose()
    }

}

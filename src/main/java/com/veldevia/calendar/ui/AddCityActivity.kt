/*
 * Lets the user pick a city from a top-city grid, from keyword search results, or from the device
 * location, and returns it to the caller through setResult. Search and location results arrive as
 * EventBus events, GeoBean and CityEvent, which this activity receives only between onStart and
 * onStop. The located city and its coordinates are cached in SharedPreferences, so a later visit
 * shows them at once instead of locating again.
 */
package com.veldevia.calendar.ui

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.permissionx.guolindev.PermissionX
import com.qweather.sdk.bean.geo.GeoBean
import com.veldevia.calendar.R
import com.veldevia.calendar.adapter.CitySearchAdapter
import com.veldevia.calendar.base.BaseActivity
import com.veldevia.calendar.databinding.ActivityAddCityBinding
import com.veldevia.calendar.event.CityEvent
import com.veldevia.calendar.listener.onNoDoubleClickListener
import com.veldevia.calendar.utils.LocationUtils
import com.veldevia.calendar.utils.Logs
import com.veldevia.calendar.utils.SharedPreferencesUtil
import com.veldevia.calendar.utils.StringUtils
import com.veldevia.calendar.utils.ToastUtils
import com.veldevia.calendar.weather.WeatherNet
import com.veldevia.calendar.weather.WeatherUtils

import me.wsj.fengyun.adapter.TopCityAdapter
import me.wsj.lib.extension.expand
import me.wsj.lib.extension.toast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：添加城市
 **/
class AddCityActivity : BaseActivity<ActivityAddCityBinding>() {

    var mSearchAdapter: CitySearchAdapter? = null
    private var topCityAdapter: TopCityAdapter? = null

    /**
     * Empty until a location is restored or received. The current-location click and onBackPressed
     * act on it only when it is non-empty.
     */
    var locationCity = ""
    /**
     * Filled once from the top_city string array in initData and handed to the grid adapter.
     */
    private val topCities: ArrayList<String> by lazy { arrayListOf() }
    private val topCitieIds: ArrayList<String> by lazy { arrayListOf() }

    /**
     * Coordinates are kept as strings, paired with locationCity. They stay empty when nothing was
     * cached and no location has arrived.
     */
    var lat = ""
    var lng = ""

    override fun bindView(): ActivityAddCityBinding {
        mBinding = ActivityAddCityBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initEvent() {
        mBinding.tvGetPos.expand(10, 10)
        mBinding.tvGetPos.setOnClickListener(object : onNoDoubleClickListener() {
            override fun onSingleClick(v: View) {
                getLocation()
            }
        })

        //搜索城市
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Each change that leaves the box non-empty starts a lookup, and the results come back
            // as a GeoBean event. Clearing the box only hides the list and keeps its old items.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keywords = mBinding.etSearch.text.toString()
                if (!TextUtils.isEmpty(keywords)) {
                    Logs.i("searchCity=" + keywords)
                    WeatherNet.getGeoCityLookup(keywords)
                } else {
                    mBinding.rvSearch.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        mBinding.tvCurLocation.setOnClickListener(object : onNoDoubleClickListener() {
            override fun onSingleClick(v: View?) {
                if (!StringUtils.isEmpty(this@AddCityActivity.locationCity)) {
                    this@AddCityActivity.selectHotCity(this@AddCityActivity.locationCity, true)
                } else {
                    ToastUtils.showLong("请先获取定位城市")
                }
            }
        })

        mBinding.fastIndex.setListener {
            Logs.i("fastIndex=$it")
        }
    }

    override fun prepareData(intent: Intent?) {}

    override fun initData() {
        //显示的城市名称列表
        topCities.addAll(resources.getStringArray(R.array.top_city))
        // Grid taps pass isLocation false, so the result carries the name and a looked-up id but
        // no coordinates.
        topCityAdapter = TopCityAdapter(topCities) { selectHotCity(it, false) }
        val gridLayoutManager = GridLayoutManager(this.context, 4)
        mBinding.rvTopCity.layoutManager = gridLayoutManager
        mBinding.rvTopCity.adapter = topCityAdapter

        //显示城市搜索结果列表的Adapter
        mSearchAdapter = CitySearchAdapter()
        mSearchAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<GeoBean.LocationBean> {
            override fun onClick(
                adapter: BaseQuickAdapter<GeoBean.LocationBean, *>,
                view: View,
                position: Int
            ) {
                Logs.i("baseQuickAdapter=$position")
                val bean = adapter.getItem(position)
                // Search results carry their own id and coordinates, so they go through selectCity
                // rather than the name-based id lookup.
                this@AddCityActivity.selectCity(bean!!.name, bean.id, bean.lat, bean.lon)
            }
        })
        mBinding.rvSearch.layoutManager = LinearLayoutManager(this.context)
        mBinding.rvSearch.adapter = mSearchAdapter
    }

    override fun initView() {
        setTitle("选择城市")

        // A cached city is shown directly. Opening the screen starts the permission and location
        // flow only when no city is cached.
        locationCity = SharedPreferencesUtil.getString("SP_LOCATION_CITY", "")
        lat = SharedPreferencesUtil.getString("SP_LOCATION_LAT", "")
        lng = SharedPreferencesUtil.getString("SP_LOCATION_LNG", "")

        if (!StringUtils.isEmpty(locationCity)) {
            setMyLocationCity(locationCity, lat, lng)
        } else {
            getLocation()
        }
    }

    /**
     * @description: 获取权限、定位
     */
    private fun getLocation() {
        PermissionX.init(this).permissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).onExplainRequestReason { scope, deniedList ->
            val message = "为了方便您获取当前所在城市，需要申请定位权限，请同意授权：$deniedList"
            scope.showRequestReasonDialog(deniedList, message, "好的", "取消")
        }.onForwardToSettings { scope, deniedList ->
            val message = "您需要在设置中手动开启以下权限：$deniedList"
            scope.showForwardToSettingsDialog(deniedList, message, "好的", "取消")
        }.request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                // This dialog is dismissed when the CityEvent arrives in onMessageEvent.
                showLoading(true, "正在获取位置")
                LocationUtils.startLocation(this)
            }
        }
    }


    /**
     * Serves both grid picks and the located city. Only the located city adds coordinates, taken
     * from the lat and lng fields as they are, even when empty.
     */
    private fun selectHotCity(cityName: String, isLocation: Boolean) {
        Logs.i("选择城市后返回：$cityName")
        val i = Intent()
        i.putExtra("CITY", cityName)
        i.putExtra("CITY_ID", WeatherUtils.getCityId(cityName))
        if (isLocation) {
            i.putExtra("CITY_LAT", lat)
            i.putExtra("CITY_LNG", lng)
        }

        setResult(RESULT_OK, i)
        finish()
    }


    private fun selectCity(cityName: String, cityId: String, lat: String, lng: String) {
        Logs.i("选择城市后返回：$cityName")
        val i = Intent()
        i.putExtra("CITY", cityName)
        i.putExtra("CITY_ID", cityId)
        // Coordinates are sent only as a pair: lat "39.9" with an empty lng sends neither.
        if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
            i.putExtra("CITY_LAT", lat)
            i.putExtra("CITY_LNG", lng)
        }

        setResult(RESULT_OK, i)
        finish()
    }

    /**
     * 定位后回调结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CityEvent) {
        Logs.d("onMessageEvent:$event")
        // Loading is hidden before the name is checked, so an empty cityName still clears the
        // dialog and then leads to the failure toast.
        showLoading(false)
        setMyLocationCity(event.cityName, event.cityLat.toString(), event.cityLng.toString())
    }

    /**
     * 输入关键字后回调结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GeoBean) {
        Logs.d("onMessageEvent:$event")
        // A null list means no match, and the previous results stay on screen with their
        // visibility unchanged.
        if (event.locationBean != null) {
            mBinding.rvSearch.visibility = View.VISIBLE
            mSearchAdapter?.submitList(event.locationBean)
        } else {
            ToastUtils.showShort("无匹配城市")
        }

    }

    /**
     * 显示为当前定位城市
     */
    private fun setMyLocationCity(cityName: String?, lat: String, lng: String) {
        if (StringUtils.isEmpty(cityName)) {
            toast("获取定位失败") //获取gps信息失败
            return
        }
        // Persisting first lets the next visit skip locating. The fields are then updated so that
        // back press and the current-location tap use the new city.
        SharedPreferencesUtil.putString("SP_LOCATION_CITY", cityName!!)
        SharedPreferencesUtil.putString("SP_LOCATION_LAT", lat)
        SharedPreferencesUtil.putString("SP_LOCATION_LNG", lng)
        locationCity = cityName
        this.lat = lat
        this.lng = lng
        mBinding.tvCurLocation.text = cityName
        mBinding.tvGetPos.text = "重新获取"
    }

    override fun onBackPressed() {
        val lastCity = SharedPreferencesUtil.getString("SP_LAST_SELECT_CITY", "")
        // With a located city and no stored SP_LAST_SELECT_CITY, back returns the located city
        // with its coordinates as a result instead of cancelling. Otherwise the normal back
        // handling runs.
        if (!StringUtils.isEmpty(locationCity) && StringUtils.isEmpty(lastCity)) {
            selectHotCity(locationCity, true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so search or location events posted while
        // the activity is stopped are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}

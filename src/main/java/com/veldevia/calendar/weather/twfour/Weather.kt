package com.veldevia.calendar.weather.twfour

import android.graphics.Point

//天气信息
data class Weather(
    var icon: Int,  // 图标
    val temperature: Int,//温度
    val weather: String, //"天气"
    val time: String,
    val windScale: String,//风力
    var tempPoint: Point
    ) {
}

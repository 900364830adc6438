/*
 * Builds the settings screen: a fixed title, four rows that each open WebActivity with a "title"
 * and a "url" extra, and one row that opens AboutMeActivity without extras. Every click goes
 * through an onNoDoubleClickListener subclass whose onSingleClick starts the next screen. Nothing
 * is read from the launching Intent, so prepareData stays empty.
 */
package com.veldevia.calendar.ui

import android.content.Intent
import android.view.View

import com.veldevia.calendar.base.BaseActivity
import com.veldevia.calendar.databinding.ActivitySettingBinding
import com.veldevia.calendar.listener.onNoDoubleClickListener
import com.veldevia.calendar.net.WebActivity

class SettingActivity : BaseActivity<ActivitySettingBinding>(){

    override fun bindView(): ActivitySettingBinding {
        mBinding = ActivitySettingBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initView() {
        // The title is fixed here rather than taken from an Intent extra, as the other screens do.
        setTitle("设置")
    }

    override fun initData() {
    }

    override fun initEvent() {
        mBinding.llUserAgreement.setOnClickListener(object : onNoDoubleClickListener(){
            override fun onSingleClick(v: View) {
                // WebActivity receives the page address under "url" and the heading under "title",
                // and the four web rows differ only in these two values.
                startActivity(Intent(this@SettingActivity, WebActivity::class.java).apply {
                    putExtra("title", "用户协议")
                    putExtra("url", "https://web.example/yszc/择日万年历-用户协议.html")
                })
            }
        })

        mBinding.llPrivacyAgreement.setOnClickListener(object : onNoDoubleClickListener(){
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@SettingActivity, WebActivity::class.java).apply {
                    putExtra("title", "隐私协议")
                    putExtra("url", "https://web.example/yszc/择日万年历-隐私协议.html")
                })
            }
        })

        mBinding.llUserInfo.setOnClickListener(object : onNoDoubleClickListener(){
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@SettingActivity, WebActivity::class.java).apply {
                    putExtra("title", "个人信息收集清单")
                    putExtra("url", "https://web.example/yszc/择日万年历-个人信息收集清单.html")
                })
            }
        })

        mBinding.llThird.setOnClickListener(object : onNoDoubleClickListener(){
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@SettingActivity, WebActivity::class.java).apply {
                    putExtra("title", "第三方信息共享清单")
                    putExtra("url", "https://web.example/yszc/择日万年历-第三方信息共享清单.html")
                })
            }
        })

        mBinding.llAbout.setOnClickListener(object : onNoDoubleClickListener(){
            override fun onSingleClick(v: View) {
                // No extras are passed, so AboutMeActivity gets only the plain Intent.
                startActivity(Intent(this@SettingActivity, AboutMeActivity::class.java))
            }
        })
    }

    /**
     * Left empty because this screen takes nothing from the Intent that started it.
     */
    override fun prepareData(intent: Intent?) {
    }
}

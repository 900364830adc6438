/*
 * Fills an about screen with a contact line, the app version from AppUtils, and one of two filing
 * numbers chosen from the app_name string resource.
 */
package com.veldevia.calendar.ui

import android.content.Intent

import com.veldevia.calendar.R
import com.veldevia.calendar.base.BaseActivity
import com.veldevia.calendar.databinding.ActivityAboutMeBinding
import com.veldevia.calendar.utils.AppUtils

/**
 * 描述：关于我们
 **/
class AboutMeActivity : BaseActivity<ActivityAboutMeBinding>() {
    override fun bindView(): ActivityAboutMeBinding {
        mBinding = ActivityAboutMeBinding.inflate(
            layoutInflater
        )
        return mBinding
    }

    override fun initEvent() {
    }

    override fun prepareData(intent: Intent?) {
    }

    override fun initData() {
        mBinding.tvEmail.text = "商务合作：bizcontact@calendar.example"
        mBinding.tvVersion.text = "v${AppUtils.getAppVersionName()}"
        val appName = resources.getString(R.string.app_name)
        // An app_name containing 择日 picks the 2A number, and any other name picks the 1A one.
        mBinding.tvIcp.text = if (appName.contains("择日")) "京ICP备2024102557号-2A" else "京ICP备2024102557号-1A"
    }

    override fun initView() {
        setTitle("关于我们")
    }
}

/*
 * Shows a screen titled from the launching Intent's "title" extra, with no view setup, data
 * loading or click handling.
 */
package com.veldevia.calendar.ui

import android.content.Intent

import com.veldevia.calendar.base.BaseActivity
import com.veldevia.calendar.databinding.ActivityUserAgreeBinding

class UserAgreeActivity : BaseActivity<ActivityUserAgreeBinding>() {

    override fun bindView(): ActivityUserAgreeBinding {
        mBinding = ActivityUserAgreeBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun prepareData(intent: Intent?) {
        intent?.run {
            // Skipped for a null intent, and an absent extra passes null to setTitle.
            setTitle(getStringExtra("title"))
        }
    }
}

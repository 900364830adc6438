/*
 * Shows the screen opened from both rows of PrivacyAgreeActivity, titled from the Intent's "title"
 * extra, while the other hooks do nothing.
 */
package com.veldevia.calendar.ui

import android.content.Intent

import com.veldevia.calendar.base.BaseActivity
import com.veldevia.calendar.databinding.ActivityThirdShareInfoBinding

class ThirdShareInfoActivity : BaseActivity<ActivityThirdShareInfoBinding>() {

    override fun bindView(): ActivityThirdShareInfoBinding {
        mBinding = ActivityThirdShareInfoBinding.inflate(layoutInflater)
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
            // Skipped when intent is null, and a missing extra passes null.
            setTitle(getStringExtra("title"))
        }
    }
}

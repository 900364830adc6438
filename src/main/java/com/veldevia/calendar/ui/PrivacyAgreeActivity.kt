/*
 * Shows a screen titled from the launching Intent and wires two rows, tvThird and tvSdk, that each
 * open ThirdShareInfoActivity with the same title extra, which that screen reads back in its own
 * prepareData.
 */
package com.veldevia.calendar.ui

import android.content.Intent
import android.view.View

import com.veldevia.calendar.base.BaseActivity
import com.veldevia.calendar.databinding.ActivityPrivacyAgreeBinding
import com.veldevia.calendar.listener.onNoDoubleClickListener

class PrivacyAgreeActivity : BaseActivity<ActivityPrivacyAgreeBinding>() {

    override fun bindView(): ActivityPrivacyAgreeBinding {
        mBinding = ActivityPrivacyAgreeBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initEvent() {
        // onSingleClick is the callback this listener subclass overrides, and the "title" extra
        // set here becomes the next screen's title.
        mBinding.tvThird.setOnClickListener(object : onNoDoubleClickListener(){
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@PrivacyAgreeActivity, ThirdShareInfoActivity::class.java).apply {
                    putExtra("title", "第三方信息共享清单")
                })
            }
        })

        // Same target screen and same title extra as the tvThird row above.
        mBinding.tvSdk.setOnClickListener(object : onNoDoubleClickListener(){
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@PrivacyAgreeActivity, ThirdShareInfoActivity::class.java).apply {
                    putExtra("title", "第三方信息共享清单")
                })
            }
        })
    }

    override fun prepareData(intent: Intent?) {
        intent?.run {
            // A null intent skips this, and a missing extra yields null.
            setTitle(getStringExtra("title"))
        }
    }

}

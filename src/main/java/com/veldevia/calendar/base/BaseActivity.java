/*
 * Gives screens a common frame. onCreate inflates the shared title-bar layout, nests the
 * subclass's binding inside it, wires the back icon to onBackPressed and then runs the subclass
 * hooks. mBaseBinding is set before any hook runs, so setTitle, setBg and hideTitleBar work from
 * prepareData on. One loading dialog is built lazily, reused by every showLoading call and
 * dismissed in onDestroy.
 */
package com.veldevia.calendar.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.veldevia.calendar.R;
import com.veldevia.calendar.databinding.ActivityBaseBinding;

/**
 * Page with the title bar of activity_base; the screen's own binding goes into its frameLayout.
 * Hooks run in the order bindView, prepareData, initView, initData, initEvent.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity {
    protected VB mBinding;
    private ActivityBaseBinding mBaseBinding;
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        // bindView runs before prepareData, so it cannot rely on values read from the intent.
        mBinding = bindView();
        mBaseBinding.frameLayout.addView(mBinding.getRoot());
        setContentView(mBaseBinding.getRoot());
        mBaseBinding.ivBack.setOnClickListener(v -> onBackPressed());
        // Intent extras are read before initView, so view setup can already use them.
        prepareData(getIntent());
        initView();
        initData();
        initEvent();
    }

    protected abstract VB bindView();

    protected abstract void prepareData(Intent intent);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Null until onCreate inflates the base layout, which guards a setTitle call made during
        // super.onCreate; such an early call reaches only the window title.
        if (mBaseBinding != null) {
            mBaseBinding.tvCenterTitle.setText(title);
        }
    }

    /** Background colour of the whole page. */
    public void setBg(int colorRes) {
        // colorRes is a colour resource id, not a colour value; passing a null theme means no
        // theme attributes are resolved.
        mBaseBinding.getRoot().setBackgroundColor(getResources().getColor(colorRes, null));
    }

    public void hideTitleBar() {
        mBaseBinding.toolbar.setVisibility(View.GONE);
    }

    public void showLoading(boolean show) {
        showLoading(show, null);
    }

    /** Shows the loading dialog with the tip, or dismisses it. */
    public void showLoading(boolean show, String tip) {
        if (!show) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
            return;
        }
        // Built on the first show and kept, so later calls reuse one non-cancellable dialog and
        // only reset its tip.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(R.layout.dialog_loading);
            mLoadingDialog.setCancelable(false);
        }
        TextView tvTip = mLoadingDialog.findViewById(R.id.tvLoadingTip);
        tvTip.setText(tip);
        // A null or empty tip hides the text view and leaves no blank label.
        tvTip.setVisibility(tip == null || tip.isEmpty() ? View.GONE : View.VISIBLE);
        mLoadingDialog.show();
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left showing on a window that is
        // going away.
        showLoading(false);
        super.onDestroy();
    }
}

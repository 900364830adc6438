/*
 * Shows a content feed from DPSdk inside this page by adding the feed widget's fragment as a child
 * in R.id.fl_container. onCreateView inflates the layout and calls initUI. initUI keeps
 * rescheduling itself on the main thread until DPSdk reports a successful start, then builds the
 * widget through buildDoubleWidget and commits its fragment. Once the widget field is set, the
 * lifecycle overrides pass resume, pause, hidden state and the visibility hint on to the child
 * fragment, and onDestroyView destroys the widget. A static field holds one shared instance,
 * handed out by newInstance and released in onDestroy.
 */
package com.veldevia.calendar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPGridListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.veldevia.calendar.R;
import com.veldevia.calendar.base.BaseFragment;
import com.veldevia.calendar.databinding.FragmentCsjContentBinding;
import com.veldevia.calendar.utils.Logs;

import java.util.List;
import java.util.Map;

public class CsjVideoFragment extends BaseFragment {
    /**
     * Set by the first newInstance call and reset only in onDestroy of the instance it holds, so
     * between those two points every caller shares one fragment, and with it one widget field.
     */
    static CsjVideoFragment fragment = null;

    /**
     * Returns the same instance on each call after the first; callers never get a fresh fragment
     * while the field is non-null. onDestroy clears it.
     */
    public static CsjVideoFragment newInstance() {
        if (fragment == null) {
            fragment = new CsjVideoFragment();
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the time before initUI succeeds: while the SDK start is still
        // pending, widget is null and there is no child fragment to resume.
        if (widget != null) widget.getFragment().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same guard as onResume; the child's pause is sent after this fragment's own super call,
        // so both pause in the same pass.
        if (widget != null) widget.getFragment().onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility hint so the child feed follows this page's visibility; the child
        // starts with this page's hint in initUI.
        if (widget != null) widget.getFragment().setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show and hide transactions on this fragment, which change visibility without
        // going through setUserVisibleHint.
        if (widget != null) widget.getFragment().onHiddenChanged(hidden);
    }

    /**
     * Holds the inflated layout from onCreateView until onDestroyView sets it back to null; the
     * root returned to the host comes from it.
     */
    private FragmentCsjContentBinding binding;
    /**
     * Null until initUI finds the SDK started, then the feed whose fragment sits in fl_container;
     * every forwarder above checks it for null before reaching its fragment.
     */
    IDPWidget widget;
    /**
     * Runs the retries of initUI; onDestroyView cancels any still waiting.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The third argument is false because the fragment system attaches the returned root to
        // container itself; attaching here as well would add the view twice.
        binding = FragmentCsjContentBinding.inflate(inflater, container, false);

        View root = binding.getRoot();
        // initUI may return before any widget exists; in that case it has already scheduled its
        // own next attempt, and this method still returns the root at once.
        initUI();
        //点击事件
        initEvent();
        //数据
        initData();
        return root;
    }

    /**
     * 内容
     */
    private void initUI() {
        // When the SDK has not started yet, the widget cannot be built, so the same method is
        // tried again after 5000 ms until the start succeeds, while the view lasts.
        if (!DPSdk.isStartSuccess()) {
            Logs.w("初始化没成功");
            // The retry runs on the main thread; onDestroyView cancels it.
            retryHandler.postDelayed(this::initUI, 5000);
            return;
        }
        Logs.d("初始化成功~~~~");
        // Example: if the SDK finishes starting 12 seconds after the view is created, the checks
        // at 0, 5 and 10 seconds fail and reschedule, and the one at about 15 seconds reaches this
        // point.
        widget = buildDoubleWidget();
        // The child starts with this page's hint, and later calls to setUserVisibleHint on this
        // fragment pass changes on.
        widget.getFragment().setUserVisibleHint(getUserVisibleHint());
        // commit only schedules the transaction, so the child is attached on a later main-thread
        // pass, after onCreateView has returned the root that holds fl_container.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container,
                widget.getFragment()).commit();
    }

    /**
     * Builds parameters with card style 2, an ad listener and a grid listener whose callbacks
     * write to the log and change no state, then asks the SDK factory for a double feed. It must
     * run only after DPSdk.isStartSuccess() is true, which initUI checks first.
     */
    private IDPWidget buildDoubleWidget() {
        IDPWidgetFactory factory = DPSdk.factory();
        Logs.d("factory===" + factory);
        DPWidgetGridParams mDoubleParams = DPWidgetGridParams.obtain()
                .cardStyle(2)
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdShow(Map<String, Object> map) {
                        Logs.d("onDPAdShow map = " + map.toString());
                    }
                })
                .listener(new IDPGridListener() {
                    @Override
                    public void onDPRefreshFinish() {
                        Logs.d("onDPRefreshFinish");
                    }

                    @Override
                    public void onDPGridItemClick(Map<String, Object> map) {
                        Logs.d("onDPGridItemClick map = " + map.toString());
                    }

                    @Override
                    public void onDPRequestStart(Map<String, Object> map) {
                        Logs.d("onDPRequestStart");
                    }

                    @Override
                    public void onDPPageStateChanged(DPPageState dpPageState) {
                        Logs.d("onDPPageStateChanged pageState = " + dpPageState.toString());
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> list) {
                        // A null list is skipped; an empty one logs nothing, as the loop then runs
                        // zero times.
                        if (list == null) return;
                        for (int i = 0; i < list.size(); i++) {
                            Logs.d("onDPRequestSuccess i = " + i + ", map = " + list.get(i).toString());
                        }
                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
                        // The map is appended only when present, so a failure without extra data
                        // still logs its code and message.
                        if (map == null) {
                            Logs.d("onDPRequestFail code = " + code + ", msg = " + msg);
                        } else {
                            Logs.d("onDPRequestFail  code = " + code + ", msg = " + msg + ", map = " + map);
                        }
                    }

                    @Override
                    public void onDPClientShow(Map<String, Object> map) {
                        Logs.d("onDPClientShow");
                    }

                    @Override
                    public void onDPClickAuthorName(Map<String, Object> map) {
                        Logs.d("onDPClickAuthorName map = " + map.toString());
                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> map) {
                        Logs.d("onDPClickAvatar map = " + map.toString());
                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> map) {
                        Logs.d("onDPClickComment map = " + map.toString());
                    }

                    @Override
                    public void onDPClickLike(boolean isLike, Map<String, Object> map) {
                        Logs.d("onDPClickLike isLike = " + isLike + ", map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        Logs.d("onDPVideoPlay map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {
                        Logs.d("onDPVideoPause map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {
                        Logs.d("onDPVideoContinue map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> map) {
                        Logs.d("onDPVideoOver map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> map) {
                        Logs.d("onDPVideoCompletion map = " + map.toString());
                    }

                    @Override
                    public void onDPReportResult(boolean isSucceed, Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClickShare(Map<String, Object> map) {
                        Logs.d("onDPClickShare map = " + map.toString());
                    }
                });
        // Each call creates a new widget; initUI calls this once per view, at the first attempt
        // that finds the SDK started, so a recreated view builds another one.
        return factory.createDoubleFeed(mDoubleParams);
    }

    private IDPWidget buildGridWidget() {
        DPWidgetGridParams mGridParams = DPWidgetGridParams.obtain()
                .cardStyle(2)
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdShow(Map<String, Object> map) {
                        Logs.d("onDPAdShow map = " + map.toString());
                    }
                })
                .listener(new IDPGridListener() {
                    @Override
                    public void onDPRefreshFinish() {
                        Logs.d("onDPRefreshFinish");
                    }

                    @Override
                    public void onDPGridItemClick(Map<String, Object> map) {
                        Logs.d("onDPGridItemClick map = " + map.toString());
                    }

                    @Override
                    public void onDPRequestStart(Map<String, Object> map) {
                        Logs.d("onDPRequestStart");
                    }

                    @Override
                    public void onDPPageStateChanged(DPPageState dpPageState) {
                        Logs.d("onDPPageStateChanged pageState = " + dpPageState.toString());
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> list) {
                        if (list == null) return;
                        for (int i = 0; i < list.size(); i++) {
                            Logs.d("onDPRequestSuccess i = " + i + ", map = " + list.get(i).toString());
                        }
                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
                        if (map == null) {
                            Logs.d("onDPRequestFail code = " + code + ", msg = " + msg);
                        } else {
                            Logs.d("onDPRequestFail  code = " + code + ", msg = " + msg + ", map = " + map);
                        }
                    }

                    @Override
                    public void onDPClientShow(Map<String, Object> map) {
                        Logs.d("onDPClientShow");
                    }

                    @Override
                    public void onDPClickAuthorName(Map<String, Object> map) {
                        Logs.d("onDPClickAuthorName map = " + map.toString());
                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> map) {
                        Logs.d("onDPClickAvatar map = " + map.toString());
                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> map) {
                        Logs.d("onDPClickComment map = " + map.toString());
                    }

                    @Override
                    public void onDPClickLike(boolean isLike, Map<String, Object> map) {
                        Logs.d("onDPClickLike isLike = " + isLike + ", map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        Logs.d("onDPVideoPlay map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {
                        Logs.d("onDPVideoPause map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {
                        Logs.d("onDPVideoContinue map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> map) {
                        Logs.d("onDPVideoOver map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> map) {
                        Logs.d("onDPVideoCompletion map = " + map.toString());
                    }

                    @Override
                    public void onDPReportResult(boolean isSucceed, Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClickShare(Map<String, Object> map) {
                        Logs.d("onDPClickShare map = " + map.toString());
                    }
                });
        return DPSdk.factory().createGrid(mGridParams);
    }

    /**
     * 定义事件
     */
    private void initEvent() {
    }

    /**
     * 请求数据
     */
    private void initData() {
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared, a waiting retry cancelled and the widget destroyed before super,
        // while the child fragment is still attached.
        binding = null;
        // Passing null removes every pending callback and message on this handler, which in this
        // class only ever holds the initUI retry, so no attempt can run against a destroyed view.
        retryHandler.removeCallbacksAndMessages(null);
        // Null when the SDK never started while the view existed; then no child was added and
        // there is nothing to release.
        if (widget != null)
            widget.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance ends with its host, so a new host gets a fresh fragment.
        if (fragment == this) fragment = null;
    }
}

/*
 * RxJava helpers: transformers that run a source on the io scheduler and deliver on the main
 * thread, and a one-second countdown. The countdown's subscription is kept in one static
 * Disposable so stopTimer and isRunTimer can reach it. Also here are an Observer base that only
 * logs errors and the callback interfaces these helpers use.
 */
package com.veldevia.calendar.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {

    private static final String TAG = "RxUtils";

    /**
     * Only one timer is tracked. Starting a second stops the earlier one first.
     */
    private static Disposable disposable;

    /**
     * 线程调度
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // The later subscribeOn(mainThread) is where subscription starts, so the doOnSubscribe
        // callback runs on the main thread. The earlier subscribeOn(io) decides where the source
        // itself runs.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {});
    }

    /**
     * 线程调度
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(DoAction doAction) {
        // doAction.io gets the Disposable at subscription, on the main thread as above.
        // doAction.main runs once after completion, error or disposal.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(doAction::io)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(doAction::main);
    }

    /**
     * 倒计时
     * 配合stopTimer使用
     */
    public static void setupTimer(int second, Timer timer) {
        if (timer == null) {
            return;
        }
        // Disposing any earlier countdown first keeps the single static field pointing at the live
        // one.
        stopTimer();
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyObserver<Long>() {
                    int delayTime = 0;
                    @Override
                    public void onSubscribe(Disposable d) {
                        delayTime = second;
                        RxUtils.disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // With second = 5 the ticks report 4, 3, 2, 1; at 1, complete runs and the
                        // timer stops, so timer(0) is never called. A value of 1 or less never
                        // reaches 1, so the countdown continues until stopTimer is called.
                        delayTime--;
                        timer.timer(delayTime);
                        if (delayTime == 1) {
                            timer.complete();
                            stopTimer();
                        }
                    }


                });
    }

    public static boolean isRunTimer() {
        return RxUtils.disposable != null;
    }

    public static void stopTimer() {
        if (RxUtils.disposable != null) {
            if (!RxUtils.disposable.isDisposed()) {
                RxUtils.disposable.dispose();
                RxUtils.disposable = null;
            }
        }
    }

    /**
     * 简单的Observer 仅对错误记录日志
     */
    public static class MyObserver<T> implements Observer<T> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(T t) {

        }

        @Override
        public void onError(Throwable e) {
            Logs.e(TAG, "onError=" + e);
        }

        @Override
        public void onComplete() {
        }
    }

    public interface DoAction {

        void io(Disposable disposable);

        void main();
    }

    /**
     * 倒计时回调
     */
    public interface Timer {

        void timer(int delayTime);

        void complete();
    }
}

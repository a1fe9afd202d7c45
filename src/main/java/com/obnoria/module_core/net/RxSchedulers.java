package com.obnoria.module_core.net;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxSchedulers {

    private RxSchedulers() {
    }

    /**
     * For compose(): the work upstream runs on the io scheduler and the observer is called on
     * the main thread.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counts down one second at a time: emits time, time - 1, ... 0 (the first value at once),
     * then completes. A negative time counts from 0.
     */
    public static Observable<Integer> countDown(int time) {
        final int start = Math.max(time, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(start + 1)
                .map(elapsed -> start - elapsed.intValue());
    }
}

package com.obnoria.module_core.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * For retryWhen(): after an error the source is subscribed again, up to maxRetries times, each
 * time after retryDelaySeconds seconds. The error after the last retry goes on to the observer.
 * Each subscription counts its own retries, so one instance can serve several chains.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int retryDelaySeconds;

    public RetryWithDelay(int maxRetries, int retryDelaySeconds) {
        this.maxRetries = maxRetries;
        this.retryDelaySeconds = retryDelaySeconds;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        final int[] retryCount = {0};
        return errors.flatMap(throwable -> {
            if (retryCount[0] < maxRetries) {
                retryCount[0]++;
                return Observable.timer(retryDelaySeconds, TimeUnit.SECONDS);
            }
            return Observable.error(throwable);
        });
    }
}

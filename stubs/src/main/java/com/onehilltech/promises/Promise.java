/*
 * Stand-in for com.onehilltech.promises.Promise (a promises library that is not served): keeps only
 * the members the project's code calls, as a small working promise.
 */
package com.onehilltech.promises;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that is settled once, either resolved with a value or rejected with a Throwable.
 * The executor runs at once on the constructing thread. Callbacks given to then run on the thread
 * that settles the promise, or at once on the calling thread if it has already settled. What a
 * callback returns settles the promise then returned: a returned promise is followed, null resolves
 * it with null (so a then after a handled rejection still runs), and a throw rejects it. A
 * rejection with no rejection callback passes on to the promise then returns.
 */
public class Promise<T> {

    /** Settles the promise it was handed out by; only the first resolve or reject counts. */
    public interface Settlement<T> {
        void resolve(T value);

        void reject(Throwable reason);
    }

    public interface PromiseExecutor<T> {
        void execute(Settlement<T> settlement) throws Throwable;
    }

    public interface OnResolved<T, U> {
        Promise<U> onResolved(T value) throws Throwable;
    }

    public interface OnRejected<U> {
        Promise<U> onRejected(Throwable reason) throws Throwable;
    }

    private enum Status {
        PENDING, RESOLVED, REJECTED
    }

    private Status status = Status.PENDING;
    private T value;
    private Throwable reason;
    private List<Runnable> onSettled = new ArrayList<>();

    public Promise(PromiseExecutor<T> executor) {
        Settlement<T> settlement = new Settlement<T>() {
            @Override
            public void resolve(T value) {
                settle(Status.RESOLVED, value, null);
            }

            @Override
            public void reject(Throwable reason) {
                settle(Status.REJECTED, null, reason);
            }
        };
        try {
            executor.execute(settlement);
        } catch (Throwable t) {
            settlement.reject(t);
        }
    }

    private Promise() {
    }

    public static <T> Promise<T> resolve(T value) {
        Promise<T> promise = new Promise<>();
        promise.settle(Status.RESOLVED, value, null);
        return promise;
    }

    public static <T> Promise<T> reject(Throwable reason) {
        Promise<T> promise = new Promise<>();
        promise.settle(Status.REJECTED, null, reason);
        return promise;
    }

    public <U> Promise<U> then(OnResolved<T, U> onResolved) {
        return then(onResolved, null);
    }

    public <U> Promise<U> then(final OnResolved<T, U> onResolved, final OnRejected<U> onRejected) {
        final Promise<U> next = new Promise<>();
        whenSettled(new Runnable() {
            @Override
            public void run() {
                final Status settledStatus;
                final T settledValue;
                final Throwable settledReason;
                synchronized (Promise.this) {
                    settledStatus = status;
                    settledValue = value;
                    settledReason = reason;
                }
                try {
                    if (settledStatus == Status.RESOLVED) {
                        next.follow(onResolved.onResolved(settledValue));
                    } else if (onRejected != null) {
                        next.follow(onRejected.onRejected(settledReason));
                    } else {
                        next.settle(Status.REJECTED, null, settledReason);
                    }
                } catch (Throwable t) {
                    next.settle(Status.REJECTED, null, t);
                }
            }
        });
        return next;
    }

    /** Settles this promise as source settles, or resolves it with null when source is null. */
    private void follow(final Promise<T> source) {
        if (source == null) {
            settle(Status.RESOLVED, null, null);
            return;
        }
        source.whenSettled(new Runnable() {
            @Override
            public void run() {
                final Status sourceStatus;
                final T sourceValue;
                final Throwable sourceReason;
                synchronized (source) {
                    sourceStatus = source.status;
                    sourceValue = source.value;
                    sourceReason = source.reason;
                }
                settle(sourceStatus, sourceValue, sourceReason);
            }
        });
    }

    private void settle(Status newStatus, T newValue, Throwable newReason) {
        List<Runnable> toRun;
        synchronized (this) {
            if (status != Status.PENDING) {
                return;
            }
            status = newStatus;
            value = newValue;
            reason = newReason;
            toRun = onSettled;
            onSettled = null;
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenSettled(Runnable r) {
        synchronized (this) {
            if (status == Status.PENDING) {
                onSettled.add(r);
                return;
            }
        }
        r.run();
    }
}

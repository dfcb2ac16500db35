/*
 * Moves each RichTapProxy call onto the UI thread through RunOnUIThread. Calls without a result
 * (setup, cleanup, setupWithContext, playEffect, stop, sendLoopParameter, playOneShot) are posted
 * and return at once, so they may not have run yet when the caller continues. The four boolean
 * queries instead block the calling thread. Their posted task stores the answer in a list under a
 * per-call lock and signals a condition, and the caller waits on that condition until the list is
 * no longer empty.
 */
package com.misarel.android;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RichTapUIThreadProxy {
    public static void setup() {
        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy.setup();
            }
        });
    }

    public static void cleanup() {
        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy.cleanup();
            }
        });
    }
    
    /**
     * context is captured as a final and handed to RichTapProxy.setupWithContext when the task
     * runs, not at the moment of this call.
     */
    public static void setupWithContext(final Context context) {
        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy.setupWithContext(context);
            }
        });
    }

    /**
     * The list is both the result slot and the wake-up test. Because the caller loops while it is
     * empty, a signal sent before the caller starts waiting is not lost, and a spurious wake-up
     * just waits again. If the posted task runs inline on the calling thread, the list is filled
     * before the lock is taken below and the loop never waits.
     */
    public static boolean isSupportRichTap() {
        final List<Boolean> result = new LinkedList<Boolean>();
        final Lock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        // query on the UI thread and wait here for the result
        RunOnUIThread.run(new Runnable() {
            public void run() {
                lock.lock();
                result.add(RichTapProxy.isSupportRichTap());
                condition.signal();
                lock.unlock();
            }
        });
        // Holding the lock here makes the emptiness check and await atomic with respect to the
        // task's add and signal.
        lock.lock();

        while (result.isEmpty()) {
            try {
                // await releases the lock while waiting, which lets the UI task take it, add its
                // result and signal. An interrupt is caught and printed, and the loop then waits
                // again.
                condition.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lock.unlock();
        return result.get(0);
    }

    /**
     * Same blocking pattern as isSupportRichTap, returning RichTapProxy.isSupport.
     */
    public static boolean isSupport() {
        final List<Boolean> result = new LinkedList<Boolean>();
        final Lock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        // query on the UI thread and wait here for the result
        RunOnUIThread.run(new Runnable() {
            public void run() {
                lock.lock();
                result.add(RichTapProxy.isSupport());
                condition.signal();
                lock.unlock();
            }
        });
        lock.lock();

        while (result.isEmpty()) {
            try {
                condition.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lock.unlock();
        return result.get(0);
    }

    /**
     * Same blocking pattern, returning RichTapProxy.isSupportAACRichTap.
     */
    public static boolean isSupportAACRichTap() {
        final List<Boolean> result = new LinkedList<Boolean>();
        final Lock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        // query on the UI thread and wait here for the result
        RunOnUIThread.run(new Runnable() {
            public void run() {
                lock.lock();
                result.add(RichTapProxy.isSupportAACRichTap());
                condition.signal();
                lock.unlock();
            }
        });
        lock.lock();

        while (result.isEmpty()) {
            try {
                condition.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lock.unlock();
        return result.get(0);
    }

   /**
    * Same blocking pattern, returning RichTapProxy.isSupportHapticPlayer.
    */
   public static boolean isSupportHapticPlayer() {
        final List<Boolean> result = new LinkedList<Boolean>();
        final Lock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        // query on the UI thread and wait here for the result
        RunOnUIThread.run(new Runnable() {
            public void run() {
                lock.lock();
                result.add(RichTapProxy.isSupportHapticPlayer());
                condition.signal();
                lock.unlock();
            }
        });
        lock.lock();

        while (result.isEmpty()) {
            try {
                condition.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lock.unlock();
        return result.get(0);
    }   

    /**
     * The arguments are captured as finals, so the values given at call time are the ones that
     * reach the UI thread.
     */
    public static void playEffect(final String effectConfigSz,final int loop,final int amplitude) {
        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy.playEffect(effectConfigSz, loop, amplitude);
            }
        });
    }

    public static void stop() {
        RunOnUIThread.run(new Runnable() {
            @Override
            public void run() {
                RichTapProxy.stop();
            }
        });
    }

    /**
     * Only amplitude and interval are forwarded, in that order.
     */
    public static void sendLoopParameter(final int amplitude, final int interval) {

        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy.sendLoopParameter(amplitude, interval);
            }
        });
    }

    /**
     * ms and amplitude are passed to RichTapProxy.playOneShot in that order.
     */
    public static void playOneShot(final int ms, final int amplitude) {

        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy.playOneShot(ms, amplitude);
            }
        });
    }
}

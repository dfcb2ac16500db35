/*
 * Runs RichTapProxy_New on the UI thread through RunOnUIThread. Setup, cleanup, playback, loop
 * parameters, switching, gain and callback registration are posted and return immediately. Their
 * effects, including the change to the ready flag in setup, therefore happen later on the UI
 * thread. isSupportRichTap, isPlaying, isHapticSwitched and createRichTapPlayer block the caller:
 * the posted task adds its answer to a list under a per-call lock and signals, and the caller
 * awaits until the list is non-empty, then returns its first element.
 */
package com.misarel.android;

import com.apprichtap.haptic.RichTapPlayer;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RichTapUIThreadProxy_New {

    public static void setup() {
        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy_New.setup();
            }
        });
    }

    public static void cleanup() {
        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy_New.cleanup();
            }
        });
    }

    /**
     * The answer reflects the ready flag at the time the posted task runs. If setup has not run
     * yet, or its init failed, this returns false.
     */
    public static boolean isSupportRichTap() {
        final List<Boolean> result = new LinkedList<Boolean>();
        final Lock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        // query on the UI thread and wait here for the result
        RunOnUIThread.run(new Runnable() {
            public void run() {
                lock.lock();
                result.add(RichTapProxy_New.isSupportRichTap());
                condition.signal();
                lock.unlock();
            }
        });
        // The lock is taken before testing the list, so the task's add and signal cannot slip
        // between the test and await.
        lock.lock();

        // Looping on emptiness rather than waiting once covers a signal that came before the wait
        // and any spurious wake-up. A caught interrupt just resumes the wait.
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

    public static void playOneShot(final int prebakedId, final int strength) {

        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy_New.playOneShot(prebakedId, strength);
            }
        });
    }

    /**
     * The string is called pattern here and is forwarded as RichTapProxy_New's effectConfigSz,
     * with the numbers in the same order.
     */
    public static void playEffect(final String pattern, final int loop, final int interval, final int amplitude, final int freq) {
        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy_New.playEffect(pattern, loop, interval, amplitude, freq);
            }
        });
    }

    /**
     * Forwarded in the order amplitude, interval, freq.
     */
    public static void sendLoopParameter(final int amplitude, final int interval, final int freq) {

        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy_New.sendLoopParameter(amplitude, interval, freq);
            }
        });
    }

    public static void stop() {
        RunOnUIThread.run(new Runnable() {
            @Override
            public void run() {
                RichTapProxy_New.stop();
            }
        });
    }

    /**
     * Same blocking pattern as isSupportRichTap; it reports false when not ready.
     */
    public static boolean isPlaying() {
        final List<Boolean> result = new LinkedList<Boolean>();
        final Lock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        // query on the UI thread and wait here for the result
        RunOnUIThread.run(new Runnable() {
            public void run() {
                lock.lock();
                result.add(RichTapProxy_New.isPlaying());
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
     * Same blocking pattern, returning the switch state read on the UI thread.
     */
    public static boolean isHapticSwitched() {
        final List<Boolean> result = new LinkedList<Boolean>();
        final Lock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        // query on the UI thread and wait here for the result
        RunOnUIThread.run(new Runnable() {
            public void run() {
                lock.lock();
                result.add(RichTapProxy_New.isHapticSwitched());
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
     * flag reaches RichTapProxy_New.switchHaptic as enable; nothing happens there when not ready.
     */
    public static void switchHaptic(final boolean flag) {
        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy_New.switchHaptic(flag);
            }
        });
    }

    /**
     * gain is forwarded unchecked.
     */
    public static void setGain(final int gain) {
        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy_New.setGain(gain);
            }
        });
    }

    /**
     * The list can hold null when creation fails, so the isEmpty test, not a null check, ends the
     * wait. A null player is then returned to the caller.
     */
    public static RichTapPlayer createRichTapPlayer() {
        final List<RichTapPlayer> result = new LinkedList<RichTapPlayer>();
        final Lock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        // create on the UI thread and wait here for the result
        RunOnUIThread.run(new Runnable() {
            public void run() {
                lock.lock();
                result.add(RichTapProxy_New.createRichTapPlayer());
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
     * Registration is only posted, so the callback is attached some time after this returns. A
     * null player is logged by RichTapProxy_New rather than rejected here.
     */
    public static void registerPlayerEventCallback(final RichTapPlayer richTapPlayer, final RichTapPlayerEventCallback cb) {
        RunOnUIThread.run(new Runnable() {
            public void run() {
                RichTapProxy_New.registerPlayerEventCallback(richTapPlayer, cb);
            }
        });
    } 
}

/*
 * Allows one success from require per cooldown: a success sets expire to now plus cd, and calls
 * fail until then.
 */
package com.misarel.android;

public class RateLimiter {
    private Long expire = 0L;
    private final Long cd;

    public RateLimiter(Long ms) {
        cd = ms;
    }

    public boolean require() {
        Long now = System.currentTimeMillis();
        // The test is strict: with cd 1000 and a success at 5000, a call at 6000 fails and one at
        // 6001 succeeds.
        if (now > expire) {
            expire = now + cd;
            return true;
        } else {
            return false;
        }
    }
}

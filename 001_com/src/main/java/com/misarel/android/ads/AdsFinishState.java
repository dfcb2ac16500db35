/*
 * Three ad finish outcomes, each mapped to an integer by getState.
 */
package com.misarel.android.ads;

public enum AdsFinishState {
    //定义所有广告完成状态
    kNotCompleted(0),
    kCompleted(1),
    kFinishError(2),
    ;

    private int state;

    AdsFinishState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

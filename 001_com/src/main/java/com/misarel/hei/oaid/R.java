package com.misarel.hei.oaid;

public final class R {
    private R() {
    }
}

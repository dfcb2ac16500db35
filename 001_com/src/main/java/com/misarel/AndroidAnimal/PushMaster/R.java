package com.misarel.AndroidAnimal.PushMaster;

public final class R {
    private R() {
    }
}

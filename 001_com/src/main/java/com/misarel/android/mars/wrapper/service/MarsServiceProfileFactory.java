package com.misarel.android.mars.wrapper.service;

public interface MarsServiceProfileFactory {
    MarsServiceProfile createMarsServiceProfile();
}

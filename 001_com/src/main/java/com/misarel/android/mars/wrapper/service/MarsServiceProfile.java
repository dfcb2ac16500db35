package com.misarel.android.mars.wrapper.service;

/** Where the long-link service connects. */
public interface MarsServiceProfile {
    String longLinkHost();

    int[] longLinkPorts();
}

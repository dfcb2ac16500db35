package com.misarel.android.mars.wrapper.service;

/** The game's long-link server, as MarsDelegate.start sets it. */
public class AppMarsServiceProfile implements MarsServiceProfile {

    public static String LONG_LINK_HOST;
    public static int[] LONG_LINK_PORTS;

    @Override
    public String longLinkHost() {
        return LONG_LINK_HOST;
    }

    @Override
    public int[] longLinkPorts() {
        return LONG_LINK_PORTS;
    }
}

package com.misarel.android.faq;

/**
 * What the game (Lua) is told about the FAQ page it opened through FAQManager; each call comes
 * on the GL thread.
 */
public interface FAQViewDelegate {
    void onViewDidAppear();

    void onViewDidDisappear();

    /** The page sent an "fcbridge://" message; its JSON text. */
    void onOpenFcBridge(String data);
}

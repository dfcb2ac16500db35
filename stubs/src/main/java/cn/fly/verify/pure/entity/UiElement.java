/*
 * Stand-in for the one-click login SDK's cn.fly.verify.pure.entity.UiElement (a sign-in service
 * SDK, not served).
 */
package cn.fly.verify.pure.entity;

/** The carrier's privacy terms and slogan that the login page must show. */
public class UiElement {

    private final String privacyName;
    private final String privacyUrl;
    private final String slogan;

    public UiElement(String privacyName, String privacyUrl, String slogan) {
        this.privacyName = privacyName;
        this.privacyUrl = privacyUrl;
        this.slogan = slogan;
    }

    public String getPrivacyName() {
        return privacyName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getSlogan() {
        return slogan;
    }
}

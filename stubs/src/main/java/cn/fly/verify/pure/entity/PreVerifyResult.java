/*
 * Stand-in for the one-click login SDK's cn.fly.verify.pure.entity.PreVerifyResult (a sign-in
 * service SDK, not served).
 */
package cn.fly.verify.pure.entity;

/** The masked phone number and carrier that pre-verification found. */
public class PreVerifyResult {

    private final String securityPhone;
    private final String operator;
    private final UiElement uiElement;

    public PreVerifyResult(String securityPhone, String operator, UiElement uiElement) {
        this.securityPhone = securityPhone;
        this.operator = operator;
        this.uiElement = uiElement;
    }

    public String getSecurityPhone() {
        return securityPhone;
    }

    public String getOperator() {
        return operator;
    }

    public UiElement getUiElement() {
        return uiElement;
    }
}

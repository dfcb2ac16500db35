/*
 * Stand-in for the one-click login SDK's cn.fly.verify.pure.entity.VerifyResult (a sign-in
 * service SDK, not served).
 */
package cn.fly.verify.pure.entity;

/** The tokens that the game server exchanges for the phone number. */
public class VerifyResult {

    private final String token;
    private final String opToken;
    private final String operator;

    public VerifyResult(String token, String opToken, String operator) {
        this.token = token;
        this.opToken = opToken;
        this.operator = operator;
    }

    public String getToken() {
        return token;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getOperator() {
        return operator;
    }
}

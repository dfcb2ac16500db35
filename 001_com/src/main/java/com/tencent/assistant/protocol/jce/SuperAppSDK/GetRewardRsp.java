/*
 * Carries a reward reply: a status code, the reward amount, a task index, two long values named
 * issueNum and issueTime, and a signature string, in JCE tagged form. Tags 0 to 2 (ret, reward,
 * taskIndex) are required on read and tags 3 to 5 are optional, so a reply with only the first
 * three still decodes, keeping the numeric fields that were left out at the defaults passed in.
 * writeTo always writes tags 0 to 4 and writes tag 5 only for a non-null signature. There are no
 * nested types, so no static templates are used.
 */
package com.tencent.assistant.protocol.jce.SuperAppSDK;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public final class GetRewardRsp extends JceStruct implements Cloneable {
    public int ret = 0;
    public int reward = 0;
    public long issueNum = 0;
    public long issueTime = 0;
    public String signature = "";
    /**
     * Declared last but encoded under tag 2, between reward (tag 1) and issueNum (tag 3).
     */
    public int taskIndex = 0;

    public GetRewardRsp() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.antiLazyLoadEnabled) {
            java.lang.System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * Argument order follows the tags, not the field declarations: ret, reward, taskIndex,
     * issueNum, issueTime, signature.
     */
    public GetRewardRsp(int ret, int reward, int taskIndex, long issueNum, long issueTime, String signature) {
        this.ret = ret;
        this.reward = reward;
        this.taskIndex = taskIndex;
        this.issueNum = issueNum;
        this.issueTime = issueTime;
        this.signature = signature;
    }

    public final int getRet() {
        return this.ret;
    }

    public final void setRet(int ret) {
        this.ret = ret;
    }

    public final int getReward() {
        return this.reward;
    }

    public final void setReward(int reward) {
        this.reward = reward;
    }

    public final int getTaskIndex() {
        return this.taskIndex;
    }

    public final void setTaskIndex(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    public final long getIssueNum() {
        return this.issueNum;
    }

    public final void setIssueNum(long issueNum) {
        this.issueNum = issueNum;
    }

    public final long getIssueTime() {
        return this.issueTime;
    }

    public final void setIssueTime(long issueTime) {
        this.issueTime = issueTime;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GetRewardRsp)) {
            return false;
        }
        GetRewardRsp t = (GetRewardRsp) o;
        // All six fields take part, including the optional ones, so a reply decoded without tags 3
        // to 5 differs from one that carried them with other values.
        if (JceUtil.equals(this.ret, t.ret) && JceUtil.equals(this.reward, t.reward) && JceUtil.equals(this.taskIndex, t.taskIndex) && JceUtil.equals(this.issueNum, t.issueNum) && JceUtil.equals(this.issueTime, t.issueTime) && JceUtil.equals(this.signature, t.signature)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.reward, 1);
        _os.write(this.taskIndex, 2);
        _os.write(this.issueNum, 3);
        _os.write(this.issueTime, 4);
        // Skipping a null signature keeps tag 5 out of the stream, which readFrom tolerates
        // because it reads that tag as optional.
        if (this.signature != null) {
            _os.write(this.signature, 5);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // The first three reads pass true, so a stream missing ret, reward or taskIndex fails
        // instead of keeping the current value.
        this.ret = _is.read(this.ret, 0, true);
        this.reward = _is.read(this.reward, 1, true);
        this.taskIndex = _is.read(this.taskIndex, 2, true);
        // issueNum and issueTime fall back to the values passed in when their tags are absent, for
        // example 0 on a freshly built instance.
        this.issueNum = _is.read(this.issueNum, 3, false);
        this.issueTime = _is.read(this.issueTime, 4, false);
        // Unlike the numeric reads, readString takes no default argument, so the field is
        // overwritten by whatever the stream yields for tag 5.
        this.signature = _is.readString(5, false);
    }

    @Override
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(this.ret, "ret");
        displayer.display(this.reward, "reward");
        displayer.display(this.taskIndex, "taskIndex");
        displayer.display(this.issueNum, "issueNum");
        displayer.display(this.issueTime, "issueTime");
        displayer.display(this.signature, "signature");
    }

    @Override
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        // The flag is true for every field that has another after it and false for signature, the
        // last one.
        displayer.displaySimple(this.ret, true);
        displayer.displaySimple(this.reward, true);
        displayer.displaySimple(this.taskIndex, true);
        displayer.displaySimple(this.issueNum, true);
        displayer.displaySimple(this.issueTime, true);
        displayer.displaySimple(this.signature, false);
    }
}

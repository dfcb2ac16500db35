/*
 * Describes a reward request: two long identifiers (taskId, appId), a task group, a reward total,
 * a money unit string and a task type, all encoded in JCE tagged form. There are no nested lists
 * or structs, so no static templates are needed and each field is read directly. Tags follow the
 * constructor's parameter order, not the field declaration order: taskId 0, appId 1, taskGroup 2,
 * totalReward 3, moneyUnit 4, taskType 5. Tags 0 to 4 are required on read and tag 5 is optional,
 * while writeTo always emits all six.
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

public final class GetRewardReq extends JceStruct implements Cloneable {
    /**
     * Fields are declared alphabetically; their wire tags are fixed only by writeTo and readFrom
     * and do not depend on this order.
     */
    public long appId = 0;
    public String moneyUnit = "";
    public int taskGroup = 0;
    public long taskId = 0;
    public int taskType = 0;
    public int totalReward = 0;

    public GetRewardReq() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.antiLazyLoadEnabled) {
            java.lang.System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * Arguments must be given in tag order with taskId first; appId is also a long, so swapping
     * those two compiles but puts each value under the other's tag.
     */
    public GetRewardReq(long taskId, long appId, int taskGroup, int totalReward, String moneyUnit, int taskType) {
        this.taskId = taskId;
        this.appId = appId;
        this.taskGroup = taskGroup;
        this.totalReward = totalReward;
        this.moneyUnit = moneyUnit;
        this.taskType = taskType;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    public final void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public final long getAppId() {
        return this.appId;
    }

    public final void setAppId(long appId) {
        this.appId = appId;
    }

    public final int getTaskGroup() {
        return this.taskGroup;
    }

    public final void setTaskGroup(int taskGroup) {
        this.taskGroup = taskGroup;
    }

    public final int getTotalReward() {
        return this.totalReward;
    }

    public final void setTotalReward(int totalReward) {
        this.totalReward = totalReward;
    }

    public final String getMoneyUnit() {
        return this.moneyUnit;
    }

    public final void setMoneyUnit(String moneyUnit) {
        this.moneyUnit = moneyUnit;
    }

    public final int getTaskType() {
        return this.taskType;
    }

    public final void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GetRewardReq)) {
            return false;
        }
        GetRewardReq t = (GetRewardReq) o;
        // Compares all six fields, so two requests differing only in taskType are not equal.
        if (JceUtil.equals(this.taskId, t.taskId) && JceUtil.equals(this.appId, t.appId) && JceUtil.equals(this.taskGroup, t.taskGroup) && JceUtil.equals(this.totalReward, t.totalReward) && JceUtil.equals(this.moneyUnit, t.moneyUnit) && JceUtil.equals(this.taskType, t.taskType)) {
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
        // The tag order here must match readFrom and the peer's decoder; renumbering a field
        // breaks every encoder already in use.
        _os.write(this.taskId, 0);
        _os.write(this.appId, 1);
        _os.write(this.taskGroup, 2);
        _os.write(this.totalReward, 3);
        _os.write(this.moneyUnit, 4);
        _os.write(this.taskType, 5);
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        this.taskId = _is.read(this.taskId, 0, true);
        this.appId = _is.read(this.appId, 1, true);
        this.taskGroup = _is.read(this.taskGroup, 2, true);
        this.totalReward = _is.read(this.totalReward, 3, true);
        // moneyUnit is read with readString, which takes no default and replaces the field
        // outright; the required flag makes a missing tag 4 fail the read.
        this.moneyUnit = _is.readString(4, true);
        // taskType is the only optional tag: a stream without tag 5 leaves the field at the value
        // passed in, 0 on a new instance.
        this.taskType = _is.read(this.taskType, 5, false);
    }

    @Override
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(this.taskId, "taskId");
        displayer.display(this.appId, "appId");
        displayer.display(this.taskGroup, "taskGroup");
        displayer.display(this.totalReward, "totalReward");
        displayer.display(this.moneyUnit, "moneyUnit");
        displayer.display(this.taskType, "taskType");
    }

    @Override
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        // Each field but the last passes true, marking that another value follows; taskType closes
        // the line with false.
        displayer.displaySimple(this.taskId, true);
        displayer.displaySimple(this.appId, true);
        displayer.displaySimple(this.taskGroup, true);
        displayer.displaySimple(this.totalReward, true);
        displayer.displaySimple(this.moneyUnit, true);
        displayer.displaySimple(this.taskType, false);
    }
}

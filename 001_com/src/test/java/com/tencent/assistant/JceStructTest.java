package com.tencent.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.assistant.protocol.jce.SuperAppSDK.GetPushReq;
import com.tencent.assistant.protocol.jce.SuperAppSDK.GetRewardReq;
import com.tencent.assistant.protocol.jce.SuperAppSDK.GetRewardRsp;
import com.tencent.assistant.protocol.jce.SuperAppSDK.InitializeRsp;
import com.tencent.assistant.protocol.jce.SuperAppSDK.PhotonFile;
import com.tencent.assistant.protocol.jce.SuperAppSDK.PhotonFileList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The super-app SDK's wire structs: what a struct writes reads back equal; required tags are checked. */
public class JceStructTest {
    private static <T extends JceStruct> T roundTrip(JceStruct in, T out) {
        JceOutputStream os = new JceOutputStream();
        in.writeTo(os);
        out.readFrom(new JceInputStream(os.toByteArray()));
        return out;
    }

    @Test
    public void structsReadBackEqual() {
        PhotonFile big = new PhotonFile("a.lua", 5000000000L, "md5", new byte[300], null, -2);
        PhotonFile small = new PhotonFile("b", 0, "", new byte[] {1, 2}, "http://h/b", 7);
        PhotonFileList files = new PhotonFileList(new ArrayList<>(Arrays.asList(big, small)), null,
                new ArrayList<>(Arrays.asList(small)), null);
        PhotonFileList filesBack = roundTrip(files, new PhotonFileList());
        assertEquals(files, filesBack);
        assertNull(filesBack.appendFileConfigList);

        Map<Integer, ArrayList<Integer>> exists = new HashMap<>();
        exists.put(3, new ArrayList<>(Arrays.asList(1, 70000)));
        GetPushReq push = new GetPushReq(new ArrayList<>(Arrays.asList(1, 2)), exists);
        assertEquals(push, roundTrip(push, new GetPushReq()));

        Map<Integer, String> urls = new HashMap<>();
        urls.put(1, "http://127.0.0.1/" + new String(new char[300]).replace('\0', 'x'));
        InitializeRsp init = new InitializeRsp(-1, urls, new byte[] {9}, new byte[0], 123456);
        assertEquals(init, roundTrip(init, new InitializeRsp()));

        GetRewardReq req = new GetRewardReq(7, 90, 1, 20, "gem", 2);
        assertEquals(req, roundTrip(req, new GetRewardReq()));
        GetRewardRsp rsp = new GetRewardRsp(0, 20, 3, 1, 1700000000000L, "sig");
        assertEquals(rsp, roundTrip(rsp, new GetRewardRsp()));
    }

    @Test
    public void missingRequiredFieldIsRefused() {
        GetPushReq push = new GetPushReq(new ArrayList<>(Arrays.asList(1)), null);
        assertNull(roundTrip(push, new GetPushReq()).existsIdMap);
        try {
            new GetPushReq().readFrom(new JceInputStream(new byte[0]));
            fail();
        } catch (JceDecodeException expected) {
        }
        try {
            roundTrip(push, new InitializeRsp());
            fail();
        } catch (JceDecodeException expected) {
        }
    }
}

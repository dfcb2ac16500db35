/*
 * Stand-in for the private AMF3 codec's com.weedong.flex.messaging.amf.io.AMF3Deserializer (not
 * served): reads AMF3 with BlazeDS's flex.messaging.io.amf.Amf3Input (an object reads back as a
 * map, flex.messaging.io.amf.ASObject).
 */
package com.weedong.flex.messaging.amf.io;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.Amf3Input;

import java.io.IOException;
import java.io.InputStream;

public class AMF3Deserializer {

    private final Amf3Input in = new Amf3Input(new SerializationContext());

    public AMF3Deserializer(InputStream is) {
        in.setInputStream(is);
    }

    public Object readObject() throws ClassNotFoundException, IOException {
        return in.readObject();
    }

    public void close() throws IOException {
        in.close();
    }
}

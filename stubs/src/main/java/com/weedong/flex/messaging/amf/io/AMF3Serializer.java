/*
 * Stand-in for the private AMF3 codec's com.weedong.flex.messaging.amf.io.AMF3Serializer (not
 * served): writes AMF3 with BlazeDS's flex.messaging.io.amf.Amf3Output.
 */
package com.weedong.flex.messaging.amf.io;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.Amf3Output;

import java.io.IOException;
import java.io.OutputStream;

public class AMF3Serializer {

    private final Amf3Output out = new Amf3Output(new SerializationContext());

    public AMF3Serializer(OutputStream os) {
        out.setOutputStream(os);
    }

    /** Writes the object and flushes, so its bytes are in the stream when this returns. */
    public void writeObject(Object o) throws IOException {
        out.writeObject(o);
        out.flush();
    }
}

/*
 * Loads a flat key/value plist XML from a file or an app asset into a string map and offers typed
 * getters over it. The parser takes the children of /plist/dict in document order, keeps the text
 * of each key element, and stores the next value element under that key. For true and false it
 * stores the tag name, and for string and integer it stores the text. Values are kept as text and
 * converted when read, and instances come only from the two factory methods, which fill the map
 * before returning.
 */
package com.misarel.android;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PlistDictionary {
    private Map<String, String> m;

    public boolean getBool(String key) {
        // parseBoolean returns true only for "true" in any case; a missing key or any other text
        // gives false.
        return Boolean.parseBoolean(m.get(key));
    }

    public int getInt(String key) {
        // Throws NumberFormatException for a missing key or text that is not an integer.
        return Integer.parseInt(m.get(key));
    }

    public String getString(String key) {
        return m.get(key);
    }

    private PlistDictionary() {

    }

    public static PlistDictionary mapFromFile(File file) throws Exception {
        PlistDictionary inst = new PlistDictionary();
        // The stream is closed even if parsing throws. The same holds for the assets variant.
        InputStream in = new FileInputStream(file);
        try {
            inst.m = mapFromKVPlistXml(in);
        } finally {
            in.close();
        }
        return inst;
    }

    public static PlistDictionary mapFromAssetsFile(Context ctx, final String file) throws Exception {
        InputStream in = ctx.getAssets().open(file);
        PlistDictionary inst = new PlistDictionary();
        try {
            inst.m = mapFromKVPlistXml(in);
        } finally {
            in.close();
        }
        return inst;
    }

    public static Map<String, String> mapFromKVPlistXml(InputStream bin) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(bin);
        NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate("/plist/dict/*", doc, XPathConstants.NODESET);
        // Sized for one key plus one value per entry; for example, 10 children give an initial
        // capacity of 5.
        Map<String, String> m = new HashMap<String, String>(nodes.getLength() / 2);
        // Carried across iterations: each value takes the most recent key, so two values in a row
        // share a key and the later one wins, and a value before any key is stored under null.
        String key = null;
        for (int i = 0; i < nodes.getLength(); ++i) {
            Node node = nodes.item(i);
            if (node.getNodeName().equals("key")) {
                key = node.getTextContent();
                continue;
            }
            if (node.getNodeName().equals("true") || node.getNodeName().equals("false")) {
                m.put(key, node.getNodeName());
            } else if (node.getNodeName().equals("string") || node.getNodeName().equals("integer")) {
                m.put(key, node.getTextContent());
            } else {
                // Other value types, such as real, date, array or a nested dict, abort the whole
                // parse.
                throw new Exception("Unkown tag " + node.getNodeName());
            }
        }
        return m;
    }
}

package com.misarel.android;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads entries out of a zip file (the APK, a downloaded bundle) and writes them to files.
 */
public class ZipExtractor {

    private final ZipFile zipFile;

    public ZipExtractor(String path) throws IOException {
        zipFile = new ZipFile(path);
    }

    public boolean exists(String entryName) {
        return zipFile.getEntry(entryName) != null;
    }

    public Enumeration<? extends ZipEntry> entries() {
        return zipFile.entries();
    }

    /** Throws IOException when the entry is missing. */
    public void extractFile(String entryName, String targetPath) throws IOException {
        ZipEntry entry = zipFile.getEntry(entryName);
        if (entry == null) {
            throw new IOException("no entry " + entryName + " in " + zipFile.getName());
        }
        extractFile(entry, targetPath);
    }

    public void extractFile(ZipEntry entry, String targetPath) throws IOException {
        try (InputStream in = zipFile.getInputStream(entry);
             OutputStream out = new FileOutputStream(new File(targetPath))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public void close() throws IOException {
        zipFile.close();
    }
}

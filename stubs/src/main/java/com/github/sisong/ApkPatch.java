/*
 * Stand-in for the Java entry of the ApkDiffPatch native library (com.github.sisong.ApkPatch, not
 * served): keeps the one member the project calls. It patches for real, handing on to the served
 * bsdiff port io.sigpipe:jbsdiff, so the patch file is taken in the bsdiff 4.0 format; the memory,
 * temporary-file and thread arguments have no use here.
 */
package com.github.sisong;

import io.sigpipe.jbsdiff.Patch;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ApkPatch {

    /** Writes the new APK from the old one and the patch; 0 on success, -1 on any failure. */
    public static int patch(String oldApkPath, String patchFilePath, String outNewApkPath,
                            long maxUncompressMemory, String tempUncompressFilePath, int threadNum) {
        try (OutputStream out = new FileOutputStream(outNewApkPath)) {
            Patch.patch(Files.readAllBytes(Paths.get(oldApkPath)),
                    Files.readAllBytes(Paths.get(patchFilePath)), out);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}

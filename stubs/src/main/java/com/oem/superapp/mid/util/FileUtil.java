/*
 * Stand-in for the super-app SDK's FileUtil (the store SDK, not served): the members the project
 * calls.
 */

package com.oem.superapp.mid.util;

import android.content.Context;

import com.tencent.assistant.global.GlobalManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads a file into a stream, and writes a text file into the app's files folder. */
public final class FileUtil {
    private FileUtil() {
    }

    /** False if the file cannot be read. */
    public static boolean readFile(String path, ByteArrayOutputStream out) {
        try {
            out.write(Files.readAllBytes(new File(path).toPath()));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the text to the named file in the files folder, with Context's file mode. */
    public static boolean writeFile(String name, String content, int mode) {
        Context context = GlobalManager.self().getContext();
        try (FileOutputStream out = context.openFileOutput(name, mode)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

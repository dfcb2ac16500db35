/*
 * Stores project-scoped string pairs in a serialized HashMap file named .keychain under the
 * external files directory of MainActivityHolder.ACTIVITY. initializeData loads the map once into
 * the static androidData and later calls serve it from memory; each setKeyChain rewrites the whole
 * file through updateKeyChain. Entries are keyed as project + "_" + key, and the public methods
 * synchronize on the class so map and file change one thread at a time.
 */
package com.misarel.android;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AndroidKeyChainUtils implements Serializable {

    private static final long serialVersionUID = 1L;
    private static Map<String, String> androidData;
    private static final String TAG = AndroidKeyChainUtils.class.getName();
    private static String FILE_PATH;

    /**
     * Recomputes FILE_PATH on every call but reads the file only while androidData is null;
     * MainActivityHolder.ACTIVITY is dereferenced directly, so it must be set first.
     */
    private static void initializeData() {
        File dir = MainActivityHolder.ACTIVITY.getExternalFilesDir(null);
        FILE_PATH = dir != null ? dir.getPath() + "/.keychain" : null;

        if (androidData == null) {
            File file = FILE_PATH != null ? new File(FILE_PATH) : null;
            if (file != null && file.exists()) {
                ObjectInputStream in = null;
                try {
                    in = openMapInput(file);
                    androidData = (Map<String, String>) in.readObject();
                    in.close();
                } catch (Exception e) {
                    Log.e(TAG, "AndroidIdUtils read file error!", e);
                } finally {
                    closeQuietly(in);
                }
            }

            // A missing or unreadable file leaves an empty map, and the next successful
            // setKeyChain overwrites the file with it.
            if (androidData == null) {
                androidData = new HashMap<String, String>();
            }
        }
    }

    private static void closeQuietly(java.io.Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Same allowlist as in AndroidIdUtils: only HashMap and String classes may be deserialized,
     * and proxies are rejected.
     */
    private static ObjectInputStream openMapInput(File file) throws IOException {
        return new ObjectInputStream(new FileInputStream(file)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (!HashMap.class.getName().equals(name) && !String.class.getName().equals(name)) {
                    throw new InvalidClassException(name, "Unexpected class in stored map");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("Unexpected proxy class in stored map");
            }
        };
    }

    /**
     * Returns true only when the write finishes; a null FILE_PATH makes new File throw
     * NullPointerException, which is caught and yields false.
     */
    private static boolean updateKeyChain() {
        boolean result = false;
        ObjectOutputStream out = null;

        try {

            File file = new File(FILE_PATH);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            out = new ObjectOutputStream(new FileOutputStream(FILE_PATH));
            out.writeObject(androidData);
            out.close();
            result = true;

        } catch (Exception e) {
            Log.e(TAG, "AndroidKeyChainUtils write file error!", e);
        } finally {
            closeQuietly(out);
        }
        return result;
    }

    public static synchronized boolean setKeyChain(String project, String key, String value) {
        // Null or empty keys are refused before any file access.
        if (key == null || "".equals(key)) {
            return false;
        }
        // Example: project "animal" and key "token" give "animal_token"; a null project becomes
        // "null_token" through string concatenation.
        final String str = project + "_" + key;
        initializeData();
        if (androidData.containsKey(str)) {
            androidData.remove(str);
        }
        // A null value therefore deletes the entry, and the file is still rewritten to reflect the
        // removal.
        if (value != null) {
            androidData.put(str, value);
        }
        return updateKeyChain();
    }

    public static synchronized String getKeyChain(String project, String key) {
        return getKeyChain(project, key, "");
    }

    public static synchronized String getKeyChain(String project, String key, String defaultValue) {
        // A null or empty key returns the default without loading the file.
        if (key == null || "".equals(key)) {
            return defaultValue;
        }
        final String str = project + "_" + key;
        initializeData();
        if (androidData.containsKey(str)) {
            return androidData.get(str);
        } else {
            return defaultValue;
        }
    }
}

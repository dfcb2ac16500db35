/*
 * Walks a directory tree depth-first from a root path and passes each non-directory entry to the
 * subclass's visit(File). Subdirectories whose listFiles returns null are skipped, but a missing
 * or unreadable root makes visit() throw NullPointerException.
 */
package com.misarel.android;

import java.io.File;
import java.util.Objects;

public abstract class FileVisitor {
    private final String mRootDir;
    private static String TAG = "FileVisitor";

    public FileVisitor(final String rootDir) {
        mRootDir = rootDir;
    }

    public void visit() {
        final File rootDir = new File(mRootDir);
        visit(Objects.requireNonNull(rootDir.listFiles()));
    }

    private void visit(File[] files) {
        for (File file : files) {
            if (file.isDirectory()) {
                final File[] children = file.listFiles();
                if (children != null) {
                    visit(children);
                }
            } else {
                visit(file);
            }
        }
    }

    abstract void visit(File file);

}

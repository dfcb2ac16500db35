/*
 * Checks, compares and extracts dotted version strings such as "2.3" or "2.3.1".
 */
package com.misarel.android;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApkVersionHelper {

    public static boolean verify(final String version) {
        return version.matches("^[0-9]+\\.[0-9]+$") || version.matches("^[0-9]+\\.[0-9]+\\.[0-9]+$");
    }

    /**
     * Only the second component is compared, so "1.5" versus "2.3" gives 1 because 5 > 3; inputs
     * need at least two numeric parts or split indexing or parseInt throws.
     */
    public static int compare(final String op1, final String op2) {
        String op1VerPart[] = op1.split("\\.");
        String op2VerPart[] = op2.split("\\.");
        int iOp1Ver = Integer.parseInt(op1VerPart[1]);
        int iOp2Ver = Integer.parseInt(op2VerPart[1]);

        if (iOp1Ver < iOp2Ver) {
            return -1;
        } else if (iOp1Ver == iOp2Ver) {
            return 0;
        } else {
            return 1;
        }
    }

    public static String fetchVersionFromFilename(final String filename) {
        // Example: "com.misarel.game.2.3.release.apk" yields "2.3"; a name that does not match
        // yields an empty string.
        Pattern pattern = Pattern.compile("com\\.misarel\\..+?\\.([0-9]+\\.[0-9]+)\\..+\\.apk");
        Matcher matcher = pattern.matcher(filename);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return "";
        }
    }
}

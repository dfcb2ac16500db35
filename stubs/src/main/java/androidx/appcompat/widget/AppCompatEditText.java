/*
 * Stand-in for androidx.appcompat.widget.AppCompatEditText (the appcompat library is not served):
 * keeps only the constructor the project's code calls. It is a plain EditText, without
 * appcompat's tinting.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.EditText;

public class AppCompatEditText extends EditText {

    public AppCompatEditText(Context context) {
        super(context);
    }
}

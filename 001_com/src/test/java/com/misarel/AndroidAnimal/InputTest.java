package com.misarel.AndroidAnimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.misarel.hellolua.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputTest {

    /** Collects the edit texts of the given class under a view. */
    private static void find(View view, Class<?> kind, List<EditText> found) {
        if (kind.isInstance(view)) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), kind, found);
            }
        }
    }

    @Test
    public void gameEditBoxTakesTextModeAndLengthAndIgnoresUnknownHandles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int box = AnimalEditTextHelper.createEditText();
        AnimalEditTextHelper.setInputMode(box, 2);
        AnimalEditTextHelper.setMaxLength(box, 3);
        AnimalEditTextHelper.setText(box, "12345");
        AnimalEditTextHelper.setText(box + 100, "999");
        AnimalEditTextHelper.setMaxLength(box + 100, 1);

        List<EditText> boxes = new ArrayList<>();
        find(main.getFrameLayout(), AnimalEditText.class, boxes);
        assertEquals(1, boxes.size());
        assertEquals("123", boxes.get(0).getText().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, boxes.get(0).getInputType());
    }

    @Test
    public void softKeyboardHandsBackTheTypedTextThenCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final List<String> events = new ArrayList<>();
        SoftKeyboard.open("ab", 4, "cdkey", new Recorder("", events));
        SoftKeyboard.open("", 4, "number", new Recorder("second ", events));
        shadowOf(Looper.getMainLooper()).idle();

        List<EditText> fields = new ArrayList<>();
        find(main.getWindow().getDecorView(), AppCompatEditText.class, fields);
        assertEquals(1, fields.size());
        EditText field = fields.get(0);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, field.getInputType());
        field.append("c-d9");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();

        // clearing the field on DONE reports an empty text before the result
        assertEquals(List.of("changed ABC", "changed ", "received ABC", "close"), events);
        assertFalse(SoftKeyboard.isOpen());
        assertTrue(fields.get(0).getParent() == null);
    }

    /** The game's side of one keyboard session: it notes what it is told. */
    private static class Recorder implements SoftKeyboard.TextInputCallback {
        private final String prefix;
        private final List<String> events;

        Recorder(String prefix, List<String> events) {
            this.prefix = prefix;
            this.events = events;
        }

        @Override
        public void onTextReceived(String text) {
            events.add(prefix + "received " + text);
        }

        @Override
        public void onTextChanged(String text) {
            events.add(prefix + "changed " + text);
        }

        @Override
        public void onClose() {
            events.add(prefix + "close");
        }
    }
}

package com.misarel.android.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.misarel.android.platform.Recorder;
import com.misarel.android.R;
import com.misarel.dialogplus.DialogPlus;
import com.misarel.dialogplus.ListHolder;
import com.misarel.dialogplus.OnHolderListener;
import com.misarel.hellolua.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {


    private MainActivity main;

    @Before
    public void startGame() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yesNoDialogAnswersOnTheGlThreadAndTheSecondBackCancels() {
        Recorder calls = new Recorder();
        DialogUtil.alertDialog("continue?", "yes", "no", calls);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("continue?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        DialogUtil.alertDialog("really?", "yes", "no", calls);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        KeyEvent backUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        dialog.dispatchKeyEvent(backUp);
        idle();
        assertEquals(Arrays.asList("success null"), calls.answers);
        dialog.dispatchKeyEvent(backUp);
        idle();
        assertEquals(Arrays.asList("success null", "cancel"), calls.answers);
    }

    @Test
    public void editorDialogReturnsTheTypedText() {
        Recorder calls = new Recorder();
        DialogUtil.dialogWithEditor("name?", "ok", "cancel", "Tom", calls);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText editor = (EditText) shadowOf(dialog).getView();
        assertEquals("Tom", editor.getText().toString());
        editor.setText("Jerry");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        DialogUtil.dialogWithEditor("name?", "ok", "cancel", null, calls);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Arrays.asList("success Jerry", "cancel"), calls.answers);
    }

    @Test
    public void listClicksReachTheHolderWithAdapterPositions() {
        final List<String> clicked = new ArrayList<>();
        ListHolder holder = new ListHolder();
        holder.setOnItemClickListener(new OnHolderListener() {
            @Override
            public void onItemClick(Object item, android.view.View view, int position) {
                clicked.add(position + ":" + item);
            }
        });
        DialogPlus.newDialog(main).setContentHolder(holder).setHeader(R.layout.permission_header)
                .setAdapter(new ArrayAdapter<>(main, android.R.layout.simple_list_item_1,
                        Arrays.asList("a", "b")))
                .create().show();
        idle();

        ListView list = (ListView) holder.getInflatedView();
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(Arrays.asList("1:b"), clicked);
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }
}

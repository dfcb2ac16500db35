/*
 * Tracks whether the user has accepted the privacy terms and shows the consent dialog. Agreement
 * is saved under the "privacy_first_alert" key through Cocos2dxHelper and mirrored into
 * GspMetaInfo. An in-memory skip flag overrides the saved value. showDialog builds a
 * non-cancelable DialogPlus whose SpanTextView text links to the agreement pages. Its footer
 * confirm button records agreement, dismisses the dialog and calls onConfirm. The close button
 * only dismisses the dialog and calls onCancel.
 */
package com.misarel.android.privacy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.permissions.TwoChoicesCallback;
import com.misarel.dialogplus.DialogPlus;
import com.misarel.dialogplus.DialogPlusBuilder;
import com.misarel.dialogplus.OnClickListener;
import com.misarel.dialogplus.ViewHolder;
import com.misarel.gsp.android.GspMetaInfo;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PrivacyProxy {
    private final static String TAG = PrivacyProxy.class.getName();
    /**
     * Held only in memory. It is never written to preferences, so it starts false for each new
     * instance.
     */
    private boolean skipPrivacyCheck = false;

    private SharedPreferences sharedPreferences = null;

    private static PrivacyProxy instance = null;

    private void init() {
    }

    /**
     * The instance is created and init is called once, on first access.
     */
    public static PrivacyProxy getInstance() {
        if (instance == null) {
            synchronized (PrivacyProxy.class) {
                instance = new PrivacyProxy();
                instance.init();
            }
        }
        return instance;
    }

    /**
     * Writes the saved flag that getHasAgreed reads and also tells GspMetaInfo, so both report
     * agreement.
     */
    public void setHasAgreed() {
        Cocos2dxHelper.setBoolForKey("privacy_first_alert", true);
        GspMetaInfo.setUserPrivacyHasAgreed(true);
    }

    ///跳过隐私检查时视为用户已同意
    public void setSkipPrivacyCheck(boolean skip){
        // Passing false only clears the flag. Any agreement already pushed to GspMetaInfo stays
        // set.
        skipPrivacyCheck = skip;
        if(skip){
            GspMetaInfo.setUserPrivacyHasAgreed(true);
        }
    }

    /**
     * Returns true while skipping. Otherwise it returns the saved flag, which is false if it was
     * never written.
     */
    public boolean getHasAgreed() {
        return skipPrivacyCheck ? true : Cocos2dxHelper.getBoolForKey("privacy_first_alert", false);
    }

    public boolean getHasAgreed(Context ctx) {
        // Same rule, but the saved flag is read through the given Context.
        return skipPrivacyCheck ? true : Cocos2dxHelper.getBoolForKey(ctx, "privacy_first_alert", false);
    }

    /**
     * Builds the consent text as an ordered list of plain and clickable pieces. SpanTextView
     * reports a tap by the piece's list index, so the clickable entries here sit at indexes 1 and
     * 6 (《用户协议》) and 3 and 8 (《隐私政策》). showDialog's link choice depends on those indexes, and
     * adding or removing a piece shifts them.
     */
    private List<SpanTextView.BaseSpanModel> createSpanTexts() {
        List<SpanTextView.BaseSpanModel> spanTextList = new ArrayList<>();
        SpanTextView.TextSpanModel spanTextModel1 = new SpanTextView.TextSpanModel();
        spanTextModel1.setContent("\t\t\t欢迎您使用本游戏，在使用本游戏前，请您充分阅读并理解");
        spanTextList.add(spanTextModel1);

        SpanTextView.ClickSpanModel clickTextModel1 = new SpanTextView.ClickSpanModel();
        clickTextModel1.setContent("《用户协议》");
        spanTextList.add(clickTextModel1);

        SpanTextView.TextSpanModel spanTextModel2 = new SpanTextView.TextSpanModel();
        spanTextModel2.setContent("和");
        spanTextList.add(spanTextModel2);

        SpanTextView.ClickSpanModel clickTextModel2 = new SpanTextView.ClickSpanModel();
        clickTextModel2.setContent("《隐私政策》");
        spanTextList.add(clickTextModel2);

        SpanTextView.TextSpanModel spanTextModel3 = new SpanTextView.TextSpanModel();
        spanTextModel3.setContent("各条款，了解我们对于个人信息的处理规则和权限申请的目的，特别提醒您注意前述协议中关于我们免除自身责任、限制您的权利的相关条款及争议解决方式、司法管辖等内容。\n\n");
        spanTextList.add(spanTextModel3);

        SpanTextView.TextSpanModel spanTextModel4 = new SpanTextView.TextSpanModel();
        spanTextModel4.setContent("\t\t\t如您已详细阅读并同意");
        spanTextList.add(spanTextModel4);

        SpanTextView.ClickSpanModel clickTextModel3 = new SpanTextView.ClickSpanModel();
        clickTextModel3.setContent("《用户协议》");
        spanTextList.add(clickTextModel3);

        SpanTextView.TextSpanModel spanTextModel5 = new SpanTextView.TextSpanModel();
        spanTextModel5.setContent("和");
        spanTextList.add(spanTextModel5);

        SpanTextView.ClickSpanModel clickTextModel4 = new SpanTextView.ClickSpanModel();
        clickTextModel4.setContent("《隐私政策》");
        spanTextList.add(clickTextModel4);

        SpanTextView.TextSpanModel spanTextModel6 = new SpanTextView.TextSpanModel();
        spanTextModel6.setContent("，请点击“同意”并开始游戏。");
        spanTextList.add(spanTextModel6);

        return spanTextList;
    }

    /**
     * Variant that adds the children's privacy guide as a third link. Its clickable entries sit at
     * indexes 1, 3, 5, 8, 10 and 12, so the index mapping in showDialog does not line up with this
     * list.
     */
    private List<SpanTextView.BaseSpanModel> createJPSpanTexts() {
        List<SpanTextView.BaseSpanModel> spanTextList = new ArrayList<>();
        SpanTextView.TextSpanModel spanTextModel1 = new SpanTextView.TextSpanModel();
        spanTextModel1.setContent("\t\t\t欢迎您使用本游戏，在使用本游戏前，请您充分阅读并理解");
        spanTextList.add(spanTextModel1);

        SpanTextView.ClickSpanModel clickTextModel1 = new SpanTextView.ClickSpanModel();
        clickTextModel1.setContent("《用户协议》");
        spanTextList.add(clickTextModel1);

        SpanTextView.TextSpanModel spanTextModel2 = new SpanTextView.TextSpanModel();
        spanTextModel2.setContent("、");
        spanTextList.add(spanTextModel2);

        SpanTextView.ClickSpanModel clickTextModel2 = new SpanTextView.ClickSpanModel();
        clickTextModel2.setContent("《隐私政策》");
        spanTextList.add(clickTextModel2);

        SpanTextView.TextSpanModel spanTextModel3 = new SpanTextView.TextSpanModel();
        spanTextModel3.setContent("和");
        spanTextList.add(spanTextModel3);

        SpanTextView.ClickSpanModel clickTextModel3 = new SpanTextView.ClickSpanModel();
        clickTextModel3.setContent("《儿童隐私保护指引协议》");
        spanTextList.add(clickTextModel3);

        SpanTextView.TextSpanModel spanTextModel6 = new SpanTextView.TextSpanModel();
        spanTextModel6.setContent("各条款，了解我们对于个人信息的处理规则和权限申请的目的，特别提醒您注意前述协议中关于我们免除自身责任、限制您的权利的相关条款及争议解决方式、司法管辖等内容。\n\n");
        spanTextList.add(spanTextModel6);

        SpanTextView.TextSpanModel spanTextModel7 = new SpanTextView.TextSpanModel();
        spanTextModel7.setContent("\t\t\t如您已详细阅读并同意");
        spanTextList.add(spanTextModel7);

        SpanTextView.ClickSpanModel clickTextModel7 = new SpanTextView.ClickSpanModel();
        clickTextModel7.setContent("《用户协议》");
        spanTextList.add(clickTextModel7);

        SpanTextView.TextSpanModel spanTextModel8 = new SpanTextView.TextSpanModel();
        spanTextModel8.setContent("、");
        spanTextList.add(spanTextModel8);

        SpanTextView.ClickSpanModel clickTextModel8 = new SpanTextView.ClickSpanModel();
        clickTextModel8.setContent("《隐私政策》");
        spanTextList.add(clickTextModel8);

        SpanTextView.TextSpanModel spanTextModel9 = new SpanTextView.TextSpanModel();
        spanTextModel9.setContent("和");
        spanTextList.add(spanTextModel9);

        SpanTextView.ClickSpanModel clickTextModel9 = new SpanTextView.ClickSpanModel();
        clickTextModel9.setContent("《儿童隐私保护指引协议》");
        spanTextList.add(clickTextModel9);

        SpanTextView.TextSpanModel spanTextModel10 = new SpanTextView.TextSpanModel();
        spanTextModel10.setContent("，请点击“同意”并开始游戏。");
        spanTextList.add(spanTextModel10);

        return spanTextList;
    }

    public void showDialog(final Context ctx, final TwoChoicesCallback callback) {
        DialogPlusBuilder dialogPlusBuilder = DialogPlus.newDialog(ctx);
        View v;
        // Inflated with no parent, since the view is later handed to DialogPlus through a
        // ViewHolder.
        v = LayoutInflater.from(ctx).inflate(R.layout.privacy_content, null);
        SpanTextView privacyText = (SpanTextView) v.findViewById(R.id.pricacy_text);
        privacyText.setText(createSpanTexts(), new SpanTextView.SpanClickListener() {
            @Override
            public void OnClickListener(int id) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The index picks the page. A tap at 1 or 6 (either 《用户协议》) opens the protocol
                // page, and any other index, such as 3 or 8 for 《隐私政策》, opens the privacy page.
                Uri uri = id == 1 || id == 6 ? Uri.parse("https://game-company.example/site/protocol/") : Uri.parse("https://game-policy.example/policy/privacy.html");
                intent.setData(uri);
                // Launched from MainActivityHolder.ACTIVITY rather than from the ctx passed in.
                MainActivityHolder.ACTIVITY.startActivity(intent);
            }
        });
        dialogPlusBuilder.setContentHolder(new ViewHolder(v));

        // This footer layout must contain footer_confirm_button and footer_close_button for the
        // click handler below to react.
        dialogPlusBuilder.setFooter(R.layout.privacy_footer);
        dialogPlusBuilder.setHeader(R.layout.privacy_header);

        // Not cancelable, which leaves the footer buttons as the way to close it.
        dialogPlusBuilder.setCancelable(false);
        dialogPlusBuilder.setGravity(Gravity.CENTER);
        // Leaves 80 on the left and right around the content and none on top or bottom.
        dialogPlusBuilder.setMargin(80, 0, 80, 0);
        dialogPlusBuilder.setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogPlusBuilder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogPlusBuilder.setContentBackgroundResource(R.drawable.permission_corner_background);

        dialogPlusBuilder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                switch (view.getId()) {
                    case R.id.footer_confirm_button:
                        // Agreement is saved before dismissing and before onConfirm, so the
                        // callback already sees getHasAgreed return true.
                        setHasAgreed();
                        dialog.dismiss();
                        if (callback != null)
                            callback.onConfirm();
                        break;
                    case R.id.footer_close_button:
                        // Closing records nothing, so the agreement state stays as it was. Clicks
                        // on other view ids are ignored.
                        dialog.dismiss();
                        if (callback != null)
                            callback.onCancel();
                        break;
                }
            }
        });
        DialogPlus dialogPlus = dialogPlusBuilder.create();
        dialogPlus.show();
    }
}

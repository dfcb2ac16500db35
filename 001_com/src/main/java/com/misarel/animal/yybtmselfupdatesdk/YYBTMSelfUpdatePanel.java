/*
 * Shows a full-screen popup that offers an app update either through the YYB path or through a
 * normal download, and moves through three modes. update stores the SDK update info, fills in the
 * description and size labels, and sets mode 1. setPanelMode then decides which buttons, progress
 * views and titles are visible. Button clicks step from mode 1 to 2 to 3, or start the update
 * through YYBTMSelfUpdateProxy with true or false, and each closing path dismisses the popup and
 * calls removeUpdatePanel. In mode 3, updateProgress shows the percentage UpdateListener reports
 * and closes the panel when the download completes.
 */
package com.misarel.animal.yybtmselfupdatesdk;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misarel.android.animal.msdklibrary.R;
import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

/**
 * Every view field is looked up once in init from the inflated popupwindow layout, so all of them
 * are set once construction ends. The panel itself listens to clicks on its four buttons.
 */
public class YYBTMSelfUpdatePanel implements View.OnClickListener {

    static final String TAG = YYBTMSelfUpdatePanel.class.getName();

    private View contentView = null;
    private PopupWindow popupWindow = null;
    /**
     * Holds one of the modes 1, 2 or 3, starts at 1 and changes only through setPanelMode.
     * updateProgress and onClick branch on it, and any other value changes no views.
     */
    private int panelMode = 1;
    Activity activity = null;
    private Button button_done_1 = null;
    private Button button_done_2 = null;
    private Button button_download_yyb = null;
    private Button button_done_close = null;
    private TextView text_des = null;
    private TextView text_button_tip = null;
    private ProgressBar progressbar = null;
    private TextView progressbar_text = null;
    private ImageView sprite_btn_tip = null;
    private ImageView panel_title_1 = null;
    private ImageView panel_title_2 = null;
    
    /**
     * Null until update runs. setPanelMode reads it in modes 1 and 2, so update must come before
     * any call that sets those modes.
     */
    private TMSelfUpdateUpdateInfo updateInfo = null;

    public YYBTMSelfUpdatePanel(Activity activity) {  
        this.activity = activity;
        this.init();
    }

    void init() {
        // Inflated with the application context and no parent, so the full-size popup holds the
        // whole layout.
        this.contentView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.popupwindow, null);
        this.popupWindow = new PopupWindow(this.contentView,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.popupWindow.setClippingEnabled(true);
        this.popupWindow.setFocusable(true);
        
        this.button_done_1 = ((Button) this.contentView.findViewById(R.id.button_update_use_yyb));
        this.button_done_1.setOnClickListener(this);
        
        this.button_done_2 = ((Button) this.contentView.findViewById(R.id.button_update));
        this.button_done_2.setOnClickListener(this);
        
        this.button_download_yyb = ((Button) this.contentView.findViewById(R.id.button_download_yyb));
        this.button_download_yyb.setOnClickListener(this);
        
        this.button_done_close = ((Button) this.contentView.findViewById(R.id.button_close));
        this.button_done_close.setOnClickListener(this);
        
        this.text_des = ((TextView) this.contentView.findViewById(R.id.text_des));
        this.text_button_tip = ((TextView) this.contentView.findViewById(R.id.text_des2));
        
        this.progressbar = ((ProgressBar) this.contentView.findViewById(R.id.progressBarYYB));
        this.progressbar_text = ((TextView) this.contentView.findViewById(R.id.progressbar_text));
        this.sprite_btn_tip = ((ImageView) this.contentView.findViewById(R.id.sprite_btn_tip));
        this.panel_title_1 = ((ImageView) this.contentView.findViewById(R.id.panel_title_1));
        this.panel_title_2 = ((ImageView) this.contentView.findViewById(R.id.panel_title_2));
        // The second title starts hidden; only mode 3 swaps it in for the first.
        this.panel_title_2.setVisibility(View.INVISIBLE);
    }

    public void update(final TMSelfUpdateUpdateInfo info) {
        this.updateInfo = info;
        String desString = info.getNewFeature();
        // getNewFeature must not be null, because its length is read. The text is cut just before
        // the first occurrence of either of the two characters compared below: a match at index 12
        // keeps characters 0 to 11. With neither character present, or with an empty string, the
        // text is kept whole.
        int tarIndex = -1;
        for (int i=0; i<desString.length(); i++) {
            Character ch = desString.charAt(i);
            if (ch.toString().equals("\u3002") || ch.toString().equals("\uff01")) {
                tarIndex = i;
                break;
            }
        }
        if (tarIndex != -1) {
            desString = desString.substring(0, tarIndex);
        } 
        this.text_des.setText(desString);
        
        // The size is shown in whole units of 10^6 bytes. For example, 25,340,000 becomes 2534,
        // then 25, so the button shows 25M; a size under 10^6 shows as 1M. A size of 0 gets the
        // label without a size.
        int apkSize = (int)Math.ceil(info.getPatchSize()/10000);
        String apkSizeString = String.valueOf(Math.max(1, apkSize/100));
        // The test uses the raw patch size, not the rounded value, so only an exact 0 drops the
        // size from the label.
        if (info.getPatchSize() == 0) {
            this.button_done_1.setText(" \u7701\u6d41\u91cf\u4e0b\u8f7d ");
        } else {
            this.button_done_1.setText(" \u7701\u6d41\u91cf\u4e0b\u8f7d("+apkSizeString+"M) ");
        }
        // 此时这里显示的是“省流量下载”
        this.setPanelMode(1);
        // setPanelMode(1) above has already set the tip text. A return of 0 from
        // checkYYBInstallState hides that tip, and any other value leaves it as it was.
        if (YYBTMSelfUpdateProxy.getInstance().checkYYBInstallState() == 0) {
            this.text_button_tip.setVisibility(View.INVISIBLE);
        }
        Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel updateInfo.getNewApkSize   = "+String.valueOf(info.getNewApkSize()));
        Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel updateInfo.newFeature   = "+String.valueOf(info.getNewFeature()));
        Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel updateInfo.patchSize   = "+String.valueOf(info.getPatchSize()));
        Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel updateInfo.updateDownloadUrl   = "+String.valueOf(info.getUpdateDownloadUrl()));
        Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel updateInfo.status   = "+String.valueOf(info.getStatus()));
        Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel updateInfo.updateMethod   = "+String.valueOf(info.getUpdateMethod()));
    }

    public void updateProgress(long receiveDataLen, long totalDataLen) {
        Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel  updateProgress  download YYB     "+receiveDataLen+"/"+totalDataLen);
        Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel  updateProgress  panelMode = "+panelMode);
        // 总长度未知时不计算进度
        if (this.panelMode == 3 && totalDataLen > 0) {
            Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel  updateProgress   "+receiveDataLen+"/"+totalDataLen+"  = "+String.valueOf(receiveDataLen/totalDataLen));
            Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel  updateProgress   floor   "+String.valueOf(receiveDataLen/totalDataLen*100)+"     = "+Math.floor(receiveDataLen/totalDataLen*100));
            // Multiplying by 100 before the long division keeps the fraction: 3,000,000 of
            // 6,000,000 bytes gives 300,000,000 / 6,000,000 = 50, so the bar and the text show
            // 50%.
            final int progress = (int)Math.floor(100*receiveDataLen/totalDataLen);
            Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel  updateProgress  progress = "+progress);
            this.progressbar_text.setText(String.valueOf(progress)+"%");
            this.progressbar.setProgress(progress);
        }
        // Completion is checked in every mode, not only mode 3. Once received equals a positive
        // total, the popup is dismissed and the proxy's removeUpdatePanel runs; a total of 0 never
        // closes it here.
        if (totalDataLen > 0 && receiveDataLen == totalDataLen) {
            // 下载完成
            this.popupWindow.dismiss();
            YYBTMSelfUpdateProxy.getInstance().removeUpdatePanel();
        }
    }

    public void popout() {
        // Returns without showing anything when either reference is null. Otherwise the popup is
        // anchored to the activity's content view with gravity 0x35 and zero offsets.
        if (this.popupWindow == null || this.activity == null) {
            return;
        }
        this.popupWindow
                .showAtLocation((View) this.activity.getWindow().getDecorView()
                        .findViewById(android.R.id.content), 0x35, 0, 0);
    }

    /**
     * Sets the visibility of the views for one of the three layouts. button_done_2's visibility is
     * never changed here, only its text.
     */
    public void setPanelMode(final int mode) {
        this.panelMode = mode;
        Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel setPanelMode  panelMode = "+panelMode);
        if (this.panelMode == 1) {
            this.button_done_1.setVisibility(View.VISIBLE);
            this.button_download_yyb.setVisibility(View.INVISIBLE);
            this.progressbar.setVisibility(View.INVISIBLE);
            this.progressbar_text.setVisibility(View.INVISIBLE);
            this.button_done_close.setVisibility(View.VISIBLE);
            this.sprite_btn_tip.setVisibility(View.VISIBLE);
            
            // Same two-step rounding as in update: 52,400,000 bytes gives 5240, then 52, shown as
            // 52M.
            int apkSize = (int)Math.ceil(updateInfo.getNewApkSize()/10000);
            String apkSizeString = String.valueOf(apkSize/100);
            this.button_done_2.setText(" \u666e\u901a\u4e0b\u8f7d("+apkSizeString+"M) ");
            this.text_button_tip.setText("\u60a8\u9700\u8981\u5148\u5b89\u88c5\u5e94\u7528\u5b9d\uff08\u7ea66M\uff09\u53ea\u9700\u4e00\u6b21");
            
        } else if(this.panelMode == 2) {
            // Mode 2 swaps button_done_1 for button_download_yyb and hides the tip sprite; the
            // labels get the same texts as in mode 1.
            this.button_done_1.setVisibility(View.INVISIBLE);
            this.button_download_yyb.setVisibility(View.VISIBLE);
            this.progressbar.setVisibility(View.INVISIBLE);
            this.progressbar_text.setVisibility(View.INVISIBLE);
            this.button_done_close.setVisibility(View.VISIBLE);
            this.sprite_btn_tip.setVisibility(View.INVISIBLE);
            
            int apkSize = (int)Math.ceil(updateInfo.getNewApkSize()/10000);
            String apkSizeString = String.valueOf(apkSize/100);
            this.button_done_2.setText(" \u666e\u901a\u4e0b\u8f7d("+apkSizeString+"M) ");
            this.text_button_tip.setText("\u60a8\u9700\u8981\u5148\u5b89\u88c5\u5e94\u7528\u5b9d\uff08\u7ea66M\uff09\u53ea\u9700\u4e00\u6b21");
            
        } else if(this.panelMode == 3) {
            // Mode 3 resets the bar to 0%, hides the close button so only button_done_2 can
            // dismiss the panel, and replaces the description and the title. Nothing in this
            // method restores those texts or titles if mode 1 or 2 is set afterwards.
            this.button_done_1.setVisibility(View.INVISIBLE);
            this.button_download_yyb.setVisibility(View.INVISIBLE);
            this.progressbar.setVisibility(View.VISIBLE);
            this.progressbar.setProgress(0);
            this.progressbar_text.setVisibility(View.VISIBLE);
            this.progressbar_text.setText("0%");
            this.button_done_close.setVisibility(View.INVISIBLE); 
            this.sprite_btn_tip.setVisibility(View.INVISIBLE);
            
            this.button_done_2.setText("\u4ee5\u540e\u518d\u8bf4");
            this.text_button_tip.setText("\u5728\u5b8c\u6210\u540e\u5c06\u81ea\u52a8\u5f00\u59cb\u7701\u6d41\u91cf\u66f4\u65b0");
            this.text_des.setText("\u6210\u529f\u5b89\u88c5\u5e94\u7528\u5b9d\u4ee5\u540e\uff0c\u6bcf\u6b21\u66f4\u65b0\u65f6\u90fd\u53ef\u4ee5\u7701\u4e0b\u4e0d\u5c11\u4e0b\u8f7d\u6d41\u91cf\u3002");
            this.panel_title_1.setVisibility(View.INVISIBLE);
            this.panel_title_2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(final View view) {
        Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel clicked!");
        // button_done_1 and button_download_yyb share one handler. The step taken depends on
        // checkYYBInstallState and panelMode, not on which of the two buttons was pressed.
        if (view == this.button_done_1 || view == this.button_download_yyb) {
            Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel  button_done_1 clicked!");
            // 此按钮绑定两种事件，点击进入下载界面或者开始省流量更新，由panelMode区别
            if (YYBTMSelfUpdateProxy.getInstance().checkYYBInstallState() == 1) {
                // With a return of 1, the first press only moves to mode 2, and the second moves
                // to mode 3 and then starts the update with true. Mode 3 hides both buttons, so it
                // needs no branch.
                if (this.panelMode == 1) {
                    // 点击下载应用宝，进入第二种模式
                    this.setPanelMode(2);
                } else if(this.panelMode == 2) {
                    //省流量更新，进入第三种模式
                    this.setPanelMode(3);
                    YYBTMSelfUpdateProxy.getInstance().startSelfUpdate(true);
                }
            }else {
                // Any other return starts the update with true at once and leaves the panel open,
                // with its mode unchanged.
                YYBTMSelfUpdateProxy.getInstance().startSelfUpdate(true);
            }
        } else if (view == this.button_done_2) {
            Log.i(TAG, "RRR  "+"YYBTMSelfUpdatePanel  button_done_2 clicked!");
            // 此按钮绑定两种事件，点击普通更新或者“以后再说”，由panelMode区别
            if (this.panelMode == 1 || this.panelMode == 2) {
                // 第一种模式（一键）和第二种模式（第一步）
                this.popupWindow.dismiss(); 
                // The popup is dismissed and removeUpdatePanel is called before
                // startSelfUpdate(false), so the normal update starts with the panel already
                // closed.
                YYBTMSelfUpdateProxy.getInstance().removeUpdatePanel();
                YYBTMSelfUpdateProxy.getInstance().startSelfUpdate(false);  //普通更新
            } else if (this.panelMode == 3) {
                // 第三种模式， 正在下载应用宝的时候，点击关闭 
                this.popupWindow.dismiss(); 
                // In mode 3 this closes the panel without starting anything further; nothing here
                // undoes the update already started with true.
                YYBTMSelfUpdateProxy.getInstance().removeUpdatePanel();
            }
        } else if (view == this.button_done_close) {
            // 最后一个“X”按钮
            this.popupWindow.dismiss();
            // The close button is visible only in modes 1 and 2; it closes the panel without
            // starting any update.
            YYBTMSelfUpdateProxy.getInstance().removeUpdatePanel();
        }
    }
}

/*
 * Shows the ad at ExitGameAdManager's current index in a frameless dialog and forwards its events
 * to the manager's callback on the game's GL thread. onCreate stores the fragment in the static
 * _instance, which ExitGameAdManager.tryShowNativeAd checks so a second dialog is not opened while
 * one is live. onCreateView creates the frame the ad goes into. onViewCreated then calls showAd,
 * which attaches listeners, connects the ad data to a container through a NativeAdActivityRender,
 * and keeps the data and render. A back release that follows a back press reports onAdClosed and
 * dismisses; onDestroy clears _instance and destroys the ad data.
 */
package com.misarel.AndroidAnimal.ads.mgis.exitad;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.misarel.AndroidAnimal.ads.mgis.R;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdContainer;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;
import com.misarel.android.MainActivityHolder;

public class ExitGameAdDialogFragment extends DialogFragment {
    private static final String TAG = ExitGameAdDialogFragment.class.getSimpleName();
    private FrameLayout adContainer;
    /**
     * The live dialog, or null. It is set in onCreate and cleared by onBackPressed, and by
     * onDestroy only while it still points at this fragment.
     */
    public static ExitGameAdDialogFragment _instance = null;
    /**
     * Stays null until showAd finishes, so setFeedbackVisible does nothing before that.
     */
    private NativeAdActivityRender _render = null;
    /**
     * The ad data connected in showAd; onDestroy destroys it.
     */
    public HetbsNativeAdData _adData = null;
    /**
     * Set on a back ACTION_DOWN seen by this dialog and not reset afterwards, so a back release
     * whose press this dialog never saw does not close it.
     */
    private boolean keyDownd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before the dialog is built in onCreateDialog, so the frameless style applies;
        // theme 0 keeps the default theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        super.onCreate(savedInstanceState);
        _instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container because the fragment framework adds the returned view itself.
        View layout = inflater.inflate(R.layout.ad_container, container, false);
        adContainer = (FrameLayout) layout.findViewById(R.id.container);
        return layout;
    }

    public void setFeedbackVisible(boolean visible){
        Log.d(TAG, "_render " + _render);
        if (_render != null) {
            _render.setFeedbackVisible(visible);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Close only on a back release that followed a back press inside this dialog
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the release, so the dialog's own back handling does
                    // not also run.
                    if(keyDownd && event.getAction() == KeyEvent.ACTION_UP) {
                        onBackPressed();
                        return true;
                    }
                    if(event.getAction() == KeyEvent.ACTION_DOWN) {
                        keyDownd = true;
                    }
                }
                // Every other key, and the back press itself, falls through to the dialog's
                // default handling.
                return false;
            }
        });
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showAd runs here rather than in onCreate because it needs adContainer, which
        // onCreateView assigns first.
        showAd();
    }

    /**
     * Uses manager.getData(), the ad at the manager's current index. With no ad it returns before
     * adding anything, leaving the dialog empty. Each listener reads the callback when the event
     * fires and posts it to the GL thread.
     */
    public void showAd(){
        Log.d("adlog", "showAd: 1111111111111111111111");
        final ExitGameAdManager manager = ExitGameAdManager.getInstance();
        if (manager == null) return;
        final HetbsNativeAdData data = manager.getData();
        if (data == null) return;
        // The container wraps the ad view. connectAdToView fills it, and it is then placed inside
        // adContainer.
        HetbsNativeAdContainer container = new HetbsNativeAdContainer(adContainer.getContext());
        data.setInteractionListener(new HetbsNativeAdData.NativeAdInteractionListener() {
            @Override
            public void onADRenderSuccess(AdInfo adInfo, View view, float width, float height) {
                Log.d("adlog", "----------onADRenderSuccess----------:" + width + ":" + height);
            }

            @Override
            public void onADExposed(AdInfo adInfo) {
                Log.d(TAG, "onADExposed: "+adInfo.getNetworkId());
                // Feedback control is hidden for network 19
                if(adInfo.getNetworkId() == 19){
                    setFeedbackVisible(false);
                }
                else{
                    setFeedbackVisible(true);
                }

                // The callback is posted to the GL thread through MainActivityHolder rather than
                // called on the thread that delivered the ad event.
                final ExitGameAdCallBack cb = manager.getCallback();
                if (cb == null) return;
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null) {
                            cb.onAdExposed();
                        }
                    }
                });
            }

            @Override
            public void onADClicked(AdInfo adInfo) {
                Log.d(TAG, "onADClicked: ");

                final ExitGameAdCallBack cb = manager.getCallback();
                if (cb == null) return;
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null) {
                            cb.onAdClicked();
                        }
                    }
                });
            }

            @Override
            public void onADError(AdInfo adInfo, HetbError windAdError) {
                Log.d(TAG, "onADError error code :" + windAdError.toString());

                final ExitGameAdCallBack cb = manager.getCallback();
                if (cb == null) return;
                // Code and message are copied into finals so the posted runnable carries plain
                // values, not the error object.
                final int code = windAdError.getErrorCode();
                final String msg = windAdError.getMessage();

                runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                        if (cb != null) {
                            cb.onAdError(code, msg);
                        }
                    }
                });
            }
        });
        Log.d("adlog", "showAd: getActivity() " + getActivity().toString() );

        // Dislike events are only logged, and the dialog stays open whichever is chosen.
        data.setDislikeInteractionCallback(getActivity(), new HetbsNativeAdData.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
            }

            @Override
            public void onCancel() {
                Log.d("adlog", "onADExposed: ");
            }

            @Override
            public void onShow() {
                Log.d("adlog", "onShow: ");
            }
        });
        // Pattern type 4 is a video ad
        if (data.getAdPatternType() == 4) {
            // Video events are wired only for the video pattern, so other ads never report
            // onVideo* calls.
            data.setMediaListener(new HetbsNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoStart() {
                    Log.d(TAG, "onVideoStart: ");
                    final ExitGameAdCallBack cb = manager.getCallback();
                    if (cb == null) return;
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onVideoStart();
                            }
                        }
                    });
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG, "onVideoPause: ");
                    final ExitGameAdCallBack cb = manager.getCallback();
                    if (cb == null) return;
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onVideoPause();
                            }
                        }
                    });
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG, "onVideoResume: ");
                    final ExitGameAdCallBack cb = manager.getCallback();
                    if (cb == null) return;
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onVideoResume();
                            }
                        }
                    });
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted: ");
                    final ExitGameAdCallBack cb = manager.getCallback();
                    if (cb == null) return;
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onVideoCompleted();
                            }
                        }
                    });
                }

                @Override
                public void onVideoError(HetbError windAdError) {
                    Log.d(TAG, "onVideoError: " + windAdError.toString());
                    final ExitGameAdCallBack cb = manager.getCallback();
                    if (cb == null) return;
                    // Copied now for the posted runnable, as in onADError.
                    final int code = windAdError.getErrorCode();
                    final String msg = windAdError.getMessage();
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onVideoError(code, msg);
                            }
                        }
                    });
                }

                @Override
                public void onVideoLoad() {
                    Log.d(TAG, "onVideoLoad: ");
                    final ExitGameAdCallBack cb = manager.getCallback();
                    if (cb == null) return;
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onVideoLoad();
                            }
                        }
                    });
                }
            });
        }
        // A new render is made on each showAd; it is kept so setFeedbackVisible can reach it.
        NativeAdActivityRender render = new NativeAdActivityRender();
        data.connectAdToView(getActivity(),container,render);
        // Clearing first means a repeated showAd replaces the previous ad view instead of stacking
        // a second one.
        if(adContainer != null) {
            adContainer.removeAllViews();
            adContainer.addView(container);
        }
        // Stored only at the end, so onDestroy destroys data only if showAd got this far.
        _adData = data;
        _render = render;
    }

    @Override
    public void onDestroy(){
        Log.d("NativeAdActivityRender", "onDestroy: ");
        super.onDestroy();
        // Cleared only if it still points at this fragment, so a newer dialog's registration is
        // not erased.
        if (_instance == this) {
            _instance = null;
        }
        if (_adData != null) {
            _adData.destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
    }

    /**
     * Queues the runnable on the game's GL thread through the activity held by MainActivityHolder.
     */
    private void runOnGLThread(Runnable runnable)
    {
        MainActivityHolder.ACTIVITY.runOnGLThread(runnable);
    }

    /**
     * Posts onAdClosed, then dismisses and clears _instance at once, so tryShowNativeAd can open a
     * new dialog without waiting for onDestroy.
     */
    public void onBackPressed(){
        // getInstance creates the manager when missing, so this call does not return null.
        final ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
        if (cb != null) {
            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if (cb != null) {
                        cb.onAdClosed();
                    }
                }
            });
        }

        // The qualified super calls DialogFragment.dismiss directly on this fragment.
        ExitGameAdDialogFragment.super.dismiss();
        _instance = null;
    }
}

/*
 * TextView that renders a list of text pieces, drawing ClickSpanModel pieces as tappable links in
 * a fixed blue with no underline. setText(list, listener) stores both, enables link movement and
 * builds the text one SpannableString per piece. A tap reports the piece's index in the list, and
 * then the whole text is rebuilt from the stored list.
 */
package com.misarel.android.privacy;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class SpanTextView extends TextView {

    /**
     * Kept so that a click can rebuild the text from the same pieces.
     */
    private List<BaseSpanModel> spanModels;
    private SpanClickListener listener;

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class BaseSpanModel {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class ClickSpanModel extends BaseSpanModel {
        /**
         * The id is stored and exposed, but the click path reports list position instead of this
         * value.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class TextSpanModel extends BaseSpanModel {

    }


    public interface SpanClickListener {
        public void OnClickListener(int id);
    }

    /**
     * The list must be non-null. An empty list leaves the view's current text unchanged, because
     * neither setText nor append runs.
     */
    public void setText(List<BaseSpanModel> spanModels, SpanClickListener listener) {
        this.spanModels = spanModels;
        this.listener = listener;
        this.setClickable(true);
        this.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored flash that link movement draws on a tapped
        // link.
        this.setHighlightColor(getResources().getColor(android.R.color.transparent));
        for (int i = 0; i < spanModels.size(); i++) {
            BaseSpanModel baseSpanModel = spanModels.get(i);
            SpannableString spanableInfo;
            if (baseSpanModel instanceof ClickSpanModel) {
                ClickSpanModel clickSpanModel = (ClickSpanModel) baseSpanModel;
                spanableInfo = getClickableSpan(i, clickSpanModel);
            } else {
                spanableInfo = getNonClickableSpan(i, baseSpanModel);
            }
            // The first piece replaces any earlier text and the rest are appended, so calling this
            // again rebuilds the text instead of doubling it.
            if (i == 0) {
                setText(spanableInfo);
            } else {
                append(spanableInfo);
            }
        }
    }

    private SpannableString getClickableSpan(int position, ClickSpanModel spanModel) {
        SpannableString spanableInfo = new SpannableString(spanModel.getContent());
        int length = spanableInfo.length();
        // The span captures the loop index, and that index is the number later passed to the
        // listener.
        spanableInfo.setSpan(new MyClickableSpan(position), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#33b5e5")), 0, length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Cancels the underline that a ClickableSpan draws by default.
        spanableInfo.setSpan(new NoUnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    private SpannableString getNonClickableSpan(int position, BaseSpanModel baseSpanModel) {
        SpannableString spanableInfo = new SpannableString(baseSpanModel.getContent());
        int length = spanableInfo.length();
        spanableInfo.setSpan(new NoUnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Inner class, so it reads the enclosing view's current listener and spanModels when tapped.
     */
    class MyClickableSpan extends ClickableSpan implements View.OnClickListener {

        private int position;

        public MyClickableSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.OnClickListener(position);
            }
            // Rebuilds the text from the stored list after the listener has been notified.
            setText(spanModels, listener);
        }
    }

    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Turns underlining off for any range this span covers.
            ds.setUnderlineText(false);
        }
    }
}

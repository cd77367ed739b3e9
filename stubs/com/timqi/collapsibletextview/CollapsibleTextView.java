// Stand-in for timqi CollapsibleTextView (com.timqi.collapsibletextview), which no registry serves: a TextView
// that shows its full string cut to collapsedLines lines with the collapsedText suffix, and all of it with the
// expandedText suffix once expanded; a tap (on the suffix alone when suffixTrigger is set) toggles the two.
// Reads its attributes through the R of that library that the tree holds.
package com.timqi.collapsibletextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CollapsibleTextView extends TextView {
    private int collapsedLines;
    private String collapsedText;
    private String expandedText;
    private int suffixColor;
    private boolean suffixTrigger;
    private String fullString = "";
    private boolean expanded;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleTextView);
        collapsedLines = a.getInt(R.styleable.CollapsibleTextView_collapsedLines, 1);
        collapsedText = orDefault(a.getString(R.styleable.CollapsibleTextView_collapsedText), " 全文");
        expandedText = orDefault(a.getString(R.styleable.CollapsibleTextView_expandedText), " 收起");
        suffixColor = a.getColor(R.styleable.CollapsibleTextView_suffixColor, 0xFF617FDE);
        suffixTrigger = a.getBoolean(R.styleable.CollapsibleTextView_suffixTrigger, false);
        a.recycle();
        if (suffixTrigger) {
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            super.setOnClickListener(v -> setExpanded(!expanded));
        }
    }

    private static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }

    public void setFullString(String fullString) {
        this.fullString = fullString == null ? "" : fullString;
        applyState();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        applyState();
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) post(this::applyState);
    }

    private void applyState() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(fullString);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(fullString, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= collapsedLines) {
            setText(fullString);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String suffix;
        if (expanded) {
            text.append(fullString);
            suffix = expandedText;
        } else {
            suffix = collapsedText;
            int end = layout.getLineEnd(collapsedLines - 1);
            String shown = fullString.substring(0, end).replaceAll("\\s+$", "");
            float room = width - paint.measureText("…" + suffix);
            int lineStart = layout.getLineStart(collapsedLines - 1);
            while (shown.length() > lineStart && paint.measureText(shown, lineStart, shown.length()) > room) {
                shown = shown.substring(0, shown.length() - 1);
            }
            text.append(shown).append("…");
        }
        int start = text.length();
        text.append(suffix);
        text.setSpan(new ForegroundColorSpan(suffixColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (suffixTrigger) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    setExpanded(!expanded);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}

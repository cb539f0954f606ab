/*
 * Builds styled text: colour spans over an index range, and HTML converted to spans whose links
 * call a listener. getClickableHtml parses the HTML and passes each URLSpan to setLinkClickable,
 * which lays a ClickableSpan over the same range with the same flags. Clicks reach these spans
 * only when the TextView showing the result has a movement method such as LinkMovementMethod,
 * which this class does not set.
 */
package com.telvavex.hbb.android.common.utils;

import android.support.annotation.ColorInt;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;

public class TextSpanUtils {
    /**
     * 根据起始下标设置前景色
     */
    public static SpannableStringBuilder getForegroundSpan(String str, int start, int end, @ColorInt int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // start and end must lie within 0 to str.length() with start not after end;
        // EXCLUSIVE_INCLUSIVE means text later inserted at end takes the colour while text
        // inserted at start does not.
        builder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }


    public static SpannableStringBuilder getBackgroundSpan(String str, int start, int end, @ColorInt int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        BackgroundColorSpan background = new BackgroundColorSpan(color);
        builder.setSpan(background, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    public static void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan, final OnLinkClickListener linkClickListener) {
        // Reading the URLSpan's own range and flags lets the ClickableSpan cover exactly the same
        // characters; the URLSpan itself stays in place.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {


            public void onClick(View view) {
                linkClickListener.onClick(view, urlSpan.getURL());
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }


    public static CharSequence getClickableHtml(String html, final OnLinkClickListener linkClickListener) {
        Spanned spannedHtml = Html.fromHtml(html);
        // Copied into a builder so that setSpan can be called on it.
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span, linkClickListener);

        }
        return clickableHtmlBuilder;
    }

    public interface OnLinkClickListener {
        /**
         * 回调点击 的链接
         *
         * @param url
         */
        void onClick(View v, String url);
    }

}

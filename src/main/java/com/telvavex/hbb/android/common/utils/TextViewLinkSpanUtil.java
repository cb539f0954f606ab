/*
 * Shows HTML in a TextView with links that report clicks to a listener and are drawn with the
 * app's link colour, a 14sp size and an optional underline, and separately extracts the first
 * anchor's link and text from raw HTML. textLinkClick sets the parsed HTML on the view, reads the
 * URLSpans back from the view's text, and then sets a new text whose only spans are ClickableSpans
 * over those ranges.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewLinkSpanUtil {

    public static void textLinkClick(final String html, TextView tv, final OnLinkClickListener onLinkClickListener) {

        textLinkClick(html,tv,true,onLinkClickListener);
    }

    @SuppressWarnings("deprecation")
    public static void textLinkClick(final String html, final TextView tv, final boolean hasUnderline, final OnLinkClickListener onLinkClickListener) {
        Spanned spanned = Html.fromHtml(html);
        tv.setText(spanned);
        // With a movement method set, the TextView holds its text as a Spannable, which the cast
        // below depends on, and clicks reach the ClickableSpans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可以跳转了
        CharSequence text = tv.getText();//返回一个字符序列包含在 TextView中
        Spannable spannableString = (Spannable) text;
        URLSpan[] urlSpans = spannableString.getSpans(0, text.length(), URLSpan.class);
        SpannableStringBuilder style = new SpannableStringBuilder(spanned);
        // Clearing all spans drops every HTML style such as bold or colour, so only the link spans
        // added below remain.
        style.clearSpans();
        for (final URLSpan urlSpan : urlSpans) {
            int flag = style.getSpanFlags(urlSpan);
            final String link = urlSpan.getURL();

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (onLinkClickListener != null) {
                        onLinkClickListener.onClick(view, link);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Size is fixed at 14sp converted to pixels, regardless of the TextView's own
                    // text size.
                    super.updateDrawState(ds);
                    //设置颜色
                    ds.setColor(ContextCompat.getColor(tv.getContext(), R.color.common_link_color));
                    //设置大小
                    ds.setTextSize(sp2px(tv.getContext(),14));
                    ds.setUnderlineText(hasUnderline);

                }
            };
            // Ranges come from the view's copy, which holds the same characters as style, so
            // positions line up.
            style.setSpan(clickableSpan, spannableString.getSpanStart(urlSpan), spannableString.getSpanEnd(urlSpan), flag);

            style.removeSpan(urlSpan);
        }
        tv.setText(style);
    }

    public interface OnLinkClickListener {
        void onClick(View v, String url);
    }

    public static LinkTextEntity getContentLinkText(String content) {
        if (TextUtils.isEmpty(content))
            return null;

        // Matches an a or A tag whose quoted href value has no whitespace and is followed directly
        // by '>'; group 2 is the URL and group 3 the text up to the first closing tag, e.g. <a
        // href="x.html">Go</a> gives link "x.html" and text "Go". Only the first match is used.
        Pattern pattern = Pattern.compile("<[Aa]\\s+(.*?\\s+)*?href\\s*=\\s*[\"'](\\S*)[\"']>((.*?))</[Aa]>");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            String url = matcher.group(2);
            String text = matcher.group(3);
            LinkTextEntity linkTextEntity = new LinkTextEntity();
            linkTextEntity.link = url;
            linkTextEntity.text = text;
            return linkTextEntity;
        }
        return null;
    }

    public static class LinkTextEntity {
        public String text;
        public String link;
    }

    private static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to nearest, e.g. 14sp at scaledDensity 2.75 is 38.5,
        // plus 0.5 gives 39.
        return (int) (spValue * fontScale + 0.5f);
    }

}

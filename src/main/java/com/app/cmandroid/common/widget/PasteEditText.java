/*
 * Cleans pasted text: before the paste runs, control characters in the clipboard text are replaced
 * with spaces, and after the edit happens the original clipboard content is put back. The text
 * watcher and onTextContextMenuItem share prePasteText, which holds the original text between the
 * two steps.
 */
package com.app.cmandroid.common.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.app.cmandroid.common.utils.KLog;

public class PasteEditText extends EditText {

    /**
     * Non-null only between a paste and the next text change.
     */
    private String prePasteText = null;

    public PasteEditText(Context context) {
        super(context);
        initEvent();
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEvent();
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEvent();
    }

    private void initEvent() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (prePasteText != null) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData newClip = ClipData.newPlainText("label", prePasteText);
                    clipboard.setPrimaryClip(newClip);
                    // Cleared so the clipboard is restored only once per paste.
                    prePasteText = null;
                }
            }
        });
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            prePasteText = clipboard.getPrimaryClip().getItemAt(0).coerceToText(getContext()).toString();
            for (int ch1 : prePasteText.toCharArray()) {
                KLog.d("debug", String.format("%x", ch1));
            }
            // Matches C0 controls except line feed and carriage return, plus DEL and the C1 range;
            // a tab is therefore replaced too, so a tab between two letters becomes a space while
            // line breaks stay.
            String reg = "[\\x00-\\x09\\x0b\\x0c\\x0e-\\x1f\\x7F\\x80-\\x9F]";
            String applyText = prePasteText.replaceAll(reg, " ");
            ClipData newClip = ClipData.newPlainText("label", applyText);
            // The cleaned text must be on the clipboard before super runs the paste, which reads
            // it from there.
            clipboard.setPrimaryClip(newClip);
        }
        return super.onTextContextMenuItem(id);
    }
}

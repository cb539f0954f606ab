/*
 * Intercepts paste so that control characters in the clipboard text are replaced with spaces
 * before the EditText inserts it, and then puts the original text back on the clipboard.
 * prePasteText carries the original text from onTextContextMenuItem to the text watcher. The
 * watcher's next afterTextChanged, normally triggered by the paste itself, restores the clipboard
 * and clears the field.
 */
package com.telvavex.hbb.android.common.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.telvavex.hbb.android.common.utils.KLog;

@SuppressLint("AppCompatCustomView")
public class PasteEditText extends EditText {
    private String prePasteText = null;

    public PasteEditText(Context context) {
        super(context);
        initEvent();
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEvent();
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEvent();
    }

    private void initEvent(){
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable e) {
                // Non-null only between a paste request and the next text change.
                if (prePasteText != null) {
                    ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText("label", prePasteText));
                    prePasteText = null;
                }
            }
        });
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData primaryClip = clip.getPrimaryClip();
            // Nothing is cleaned when the clipboard holds no item.
            if (primaryClip == null || primaryClip.getItemCount() == 0) {
                return super.onTextContextMenuItem(id);
            }
            // Only the first clip item is used, coerced to text.
            prePasteText = primaryClip.getItemAt(0).coerceToText(getContext()).toString();
            char[] prePasteTextChars = prePasteText.toCharArray();
            for (char ch : prePasteTextChars) {
                // Logs each character's code in hex through KLog.
                KLog.d("debug", String.format("%x", (int) ch));
            }
            // The pattern covers C0 controls except line feed (0x0a) and carriage return (0x0d),
            // plus DEL and the C1 range. Each match becomes one space, so "a\tb" pastes as "a b"
            // while line breaks remain.
            clip.setPrimaryClip(ClipData.newPlainText("label", prePasteText.replaceAll("[\\x00-\\x09\\x0b\\x0c\\x0e-\\x1f\\x7F\\x80-\\x9F]", " ")));
        }
        return super.onTextContextMenuItem(id);
    }

}

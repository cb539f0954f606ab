/*
 * An EditText that rejects emoji in typed input. Any edit whose inserted text contains an emoji,
 * as judged by EmojiUtils.containsEmoji, is undone: the text captured just before the edit is
 * restored and the cursor moves to the end. Pasting is handled separately. Before the standard
 * paste runs, the clipboard's first item is replaced by a copy with emoji removed and control
 * characters turned into spaces. After the text changes, afterTextChanged puts the original clip
 * text back on the clipboard. resetText stops the watcher from treating its own restoring setText
 * as a new edit.
 */
package com.hx.hbb.phone.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

import com.hx.hbb.phone.widget.util.EmojiUtils;

@SuppressLint("AppCompatCustomView")
public class ConstraintEmojiEditText extends EditText {


    private CharSequence newInputText;
    private String inputBeforeText;
    /**
     * True only while the restoring setText runs; the nested onTextChanged call clears it.
     */
    private boolean resetText;
    private int cursorPos;

    /**
     * Original clipboard text saved at paste time; when non-null, the next afterTextChanged writes
     * it back to the clipboard and clears it.
     */
    private String prePasteText = null;

    public ConstraintEmojiEditText(Context context) {
        super(context);
        initEvent();
    }

    public ConstraintEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEvent();
    }

    public ConstraintEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEvent();
    }

    private void initEvent() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!resetText) {
                    cursorPos = getSelectionEnd();//setText后cusorPos重置为0，故重新记录
                    inputBeforeText = s.toString();
                    Log.d("chw_edit", "beforeTextChanged--> " + inputBeforeText);
                    Log.d("chw_edit", "cursorPos--> "+ cursorPos);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!resetText) {
                    // count is the number of inserted characters, so pure deletions (count 0) are
                    // not checked.
                    if (count >= 1) {

                        //新增内容的开始位置，输入的长度为新增的内容长度
                        newInputText = s.toString().subSequence(start, start + count);

                        //不支持emoji表情
                        if (EmojiUtils.containsEmoji(newInputText.toString())) {
                            resetText = true;
                            //是表情符号就将文本还原
                            setText(inputBeforeText);

                            //因为setText文本光标会重置到0，所以需要每次都要设置光标位置
                            CharSequence text = getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every text change; only the first one after a paste finds
                // prePasteText set.
                if (prePasteText != null) {
                    ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("label", prePasteText);
                    clipboardManager.setPrimaryClip(clipData);
                    prePasteText = null;
                }
            }
        });
    }


    @Override
    public boolean onTextContextMenuItem(int id) {

        if (id == android.R.id.paste) {

            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData clipData = clipboardManager.getPrimaryClip();

            // Only the first item of the clip is read and then replaced.
            ClipData.Item clipdataItem = clipData.getItemAt(0);

            CharSequence charSequence = clipdataItem.coerceToText(getContext());

            prePasteText = charSequence.toString();
            clipData = ClipData.newPlainText("label", EmojiUtils.filterEmoji(prePasteText).replaceAll("[\\x00-\\x09\\x0b\\x0c\\x0e-\\x1f\\x7F\\x80-\\x9F]"," "));//过滤emoji后将控制字符替换为空格
            clipboardManager.setPrimaryClip(clipData);
        }
        // super performs the paste from the clip just replaced, so the filtered text is what gets
        // inserted.
        return super.onTextContextMenuItem(id);
    }

}

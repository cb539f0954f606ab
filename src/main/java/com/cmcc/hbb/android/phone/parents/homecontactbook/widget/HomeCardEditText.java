/*
 * Edit text that strips control characters from pasted text and keeps its touch events from being
 * taken by a parent. On paste, the clipboard's first item is saved, a filtered copy replaces it,
 * and the normal paste then inserts the filtered text. The text change this causes runs the
 * watcher, which writes the saved original back, so the clipboard ends as it was.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.telvavex.hbb.android.common.utils.KLog;

public class HomeCardEditText extends EditText {

    public HomeCardEditText(Context context) {
        super(context);
        initEvent();
    }

    public HomeCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEvent();
    }

    public HomeCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEvent();
    }

    private void initEvent(){
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // prePasteText is non-null only between a paste and the next text change; clearing
                // it here means later edits leave the clipboard alone.
                if(prePasteText!=null){
                    //恢复粘贴板过滤前的内容
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("label", prePasteText));
                    prePasteText = null;
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This runs on every touch event, so a parent such as a scrolling container cannot take
        // over gestures that start on this field.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    /**用来存储粘贴过滤前数据*/
    private String prePasteText = null;
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            prePasteText = cmb.getPrimaryClip().getItemAt(0).coerceToText(getContext()).toString();
            char[] byts = prePasteText.toCharArray();
            for(char i : byts){
                KLog.d("debug",String.format("%x",(int) i));
            }

            //将控制字符（包括 \t）替换为一个空格
            String newPasteStr = prePasteText.replaceAll("[\\x00-\\x09\\x0b\\x0c\\x0e-\\x1f\\x7F\\x80-\\x9F]", " ");
            // The filtered copy has to be on the clipboard before super.onTextContextMenuItem
            // runs, because that call pastes what the clipboard holds. The ranges leave out 0x0a
            // and 0x0d, so line breaks survive, while "a\tb" becomes "a b".
            cmb.setPrimaryClip(ClipData.newPlainText("label", newPasteStr));
        }
        return super.onTextContextMenuItem(id);
    }
}

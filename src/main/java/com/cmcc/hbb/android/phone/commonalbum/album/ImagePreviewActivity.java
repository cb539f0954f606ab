/*
 * Full-screen pager that shows a list of image paths, one per page, lets the user delete pages and
 * returns the remaining list. Intent extras choose the behaviour. TYPE_CHECK hides the done button
 * and asks for confirmation before deleting, while TYPE_PUSH shows the done button and deletes at
 * once. Every exit goes through onDoneClick, which returns RESULT_OK with the current list and
 * EXTRA_ISDONE. That flag is true only from the done button, and false on back or after the last
 * image is deleted.
 */
package com.cmcc.hbb.android.phone.commonalbum.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.activities.BaseActivity;

import java.util.ArrayList;

/**
 * 预览图片
 */

public class ImagePreviewActivity extends BaseActivity {
    public static final String EXTRA_PREVIEWLIST = "preview_list";
    public static final String EXTRA_ISDELETE = "is_delete";
    public static final String EXTRA_ISDONE = "isDone";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_POSITION = "position";

    public static final String DELETE_INDEX = "delete_index";

    public static final int TYPE_CHECK = 1;
    public static final int TYPE_PUSH = 2;
    /**
     * Both fields are overwritten from the intent in initViews; source is passed to every page
     * fragment.
     */
    public int type = TYPE_CHECK;
    public int source = FILE;

    public static final int REQUEST_PREVIEW = 26;
    public static final int FILE = 1;
    public static final int NETWORK = 2;

    private TextView centerText;
    private ImageButton delete;
    private FrameLayout doneLayout;
    private TextView doneText;

    private ViewPager imagePager;
    private PagerAdapter pagerAdapter;
    private ArrayList<String> list = new ArrayList<>();

    /**
     * Start page index from EXTRA_POSITION; values outside the list are ignored.
     */
    private int currPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flags are set after BaseActivity's onCreate has run.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int onLayoutInflater() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_CHECK);
        source = getIntent().getIntExtra(EXTRA_SOURCE, FILE);
        currPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // EXTRA_PREVIEWLIST is the pager's only data; list is the one copy that deletions change
        // and that is returned.
        list.addAll(getIntent().getStringArrayListExtra(EXTRA_PREVIEWLIST));
        centerText = (TextView) findViewById(R.id.center_text);
        delete = (ImageButton) findViewById(R.id.btn_delete);
        doneLayout = (FrameLayout) findViewById(R.id.done_layout);
        doneText = (TextView) findViewById(R.id.done_text);
        doneLayout.setVisibility(type == TYPE_CHECK ? View.GONE : View.VISIBLE);
        boolean showDelete = getIntent().getBooleanExtra(EXTRA_ISDELETE, false);
        if (!showDelete) {
            delete.setVisibility(View.GONE);
        }
        // The counter starts at 1/n and is replaced when a valid start position is given: position
        // 2 of 5 shows 3/5.
        setCenterTextView(1, list.size());
        // The done button shows how many images remain.
        doneText.setText("" + list.size());
        //分页器
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        imagePager = (ViewPager) findViewById(R.id.image_pager);
        imagePager.setAdapter(pagerAdapter);
        // A position at or beyond the list size leaves the pager on the first page.
        if (currPosition < list.size()) {
            setCenterTextView(currPosition + 1, list.size());
            imagePager.setCurrentItem(currPosition);
        }
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter one-based as pages change.
                setCenterTextView(position + 1, list.size());
            }
        });
        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //完成
                onDoneClick(true);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TYPE_CHECK asks for confirmation first; any other type deletes straight away.
                if (type == TYPE_CHECK) {
                    showDelete();
                } else {
                    deleteImage();
                }
            }
        });
    }

    private void showDelete() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.delete_or_not);
        dialog.setPositiveButton(R.string.yes, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deleteImage();
            }
        });
        dialog.setNegativeButton(R.string.no, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public void deleteImage() {
        int currentItem = imagePager.getCurrentItem();
        // Removes the page currently shown. If that leaves the list empty, it returns with ifDone
        // false.
        list.remove(currentItem);
        if (list.size() == 0) {
            //删除完了
            onDoneClick(false);
        } else {
            // If the last page was removed, the view steps back one page: on index 3 of 4,
            // deleting leaves 3 items and shows index 2.
            if (currentItem > list.size() - 1) {
                currentItem = currentItem - 1;
            }
            // A fresh adapter makes the pager rebuild its pages from the shortened list before the
            // current item is restored.
            pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
            imagePager.setAdapter(pagerAdapter);
            imagePager.setCurrentItem(currentItem);
            setCenterTextView(currentItem + 1, list.size());
            doneText.setText("" + list.size());
        }

    }

    public void setCenterTextView(int curr, int total) {
        centerText.setText(curr + "/" + total);
    }

    /**
     * Returns the current list in every case; ifDone lets AlbumMediaActivity choose between
     * finishing and syncing its grid.
     */
    public void onDoneClick(boolean ifDone) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(EXTRA_PREVIEWLIST, list);
        intent.putExtra(EXTRA_ISDONE, ifDone);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is treated as a non-done return, so deletions still reach the caller.
        onDoneClick(false);
    }

    /**
     * Pages are built on demand from list; getCount follows the list size, which is why
     * deleteImage sets a new adapter after each removal.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ImagePreviewFragment.getInstance(list.get(position), source);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

}

/*
 * Shows a full-screen, swipeable preview of the image paths or URLs passed in the launching
 * intent, with a "current/total" counter, an optional delete button and, outside check mode, a
 * done button showing how many images remain. A FragmentStatePagerAdapter builds one
 * ImagePreviewFragment per list entry and passes along the source kind. Deleting changes the
 * shared list and then rebuilds the adapter. Every exit (done, back, tapping the image, deleting
 * the last image) goes through onDoneClick, which returns the possibly shortened list and a done
 * flag as RESULT_OK before finishing.
 */
package com.app.cmandroid.commonalbum.album;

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

import com.app.cmandroid.commonalbum.R;
import com.app.cmandroid.commonalbum.activities.BaseAlbumActivity;
import com.app.cmandroid.widget.MaterialDialog;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseAlbumActivity {
    public static final String EXTRA_PREVIEWLIST = "preview_list";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_POSITION = "position";
    /**
     * Result key for a boolean that is true only when the done layout is tapped, and false for
     * back, an image tap or deleting the last image.
     */
    public static final String EXTRA_ISDONE = "isDone";
    public static final String DELETE_INDEX = "delete_index";
    public static final String EXTRA_ISDELETE = "is_delete";

    /**
     * Source kinds passed on to each fragment: FILE entries are local paths that get a file scheme
     * prefix, while other values are used as URIs as they stand.
     */
    public static final int FILE = 1;
    public static final int NETWORK = 2;

    public static final int REQUEST_PREVIEW = 26;

    public static final int TYPE_CHECK = 1;//查看模式
    public static final int TYPE_PUSH = 2;//发布模式


    /**
     * Read from the intent in initViews; check mode hides the done layout and asks for
     * confirmation before deleting.
     */
    public int type = TYPE_CHECK;

    public int source = FILE;
    private TextView centerText;

    private ViewPager imagePager;
    private FrameLayout doneLayout;
    private TextView doneText;

    private ImageButton delete;

    private PagerAdapter pagerAdapter;

    /**
     * Backing list for the pager: the adapter reads it by position, deleteImage removes from it,
     * and onDoneClick returns it to the caller.
     */
    private ArrayList<String> list = new ArrayList<>();

    /**
     * Zero-based page to open first, taken from EXTRA_POSITION.
     */
    private int currPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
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
        // The preview list extra is required; if it is absent, getStringArrayListExtra gives null
        // and addAll throws.
        list.addAll(getIntent().getStringArrayListExtra(EXTRA_PREVIEWLIST));
        centerText = (TextView) findViewById(R.id.center_text);
        delete = (ImageButton) findViewById(R.id.btn_delete);
        doneLayout = (FrameLayout) findViewById(R.id.done_layout);
        doneText = (TextView) findViewById(R.id.done_text);
        doneLayout.setVisibility(type == TYPE_CHECK ? View.GONE : View.VISIBLE);

        // The delete button stays visible only when the caller passes EXTRA_ISDELETE as true.
        if (!getIntent().getBooleanExtra(EXTRA_ISDELETE, false)) {
            delete.setVisibility(View.GONE);
        }

        // Starts the counter at the first page, so three images show "1/3" before any requested
        // position is applied.
        setCenterTextView(1, list.size());
        doneText.setText(list.size() + "");
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        imagePager = (ViewPager) findViewById(R.id.image_pager);
        imagePager.setAdapter(pagerAdapter);

        // An out-of-range start position is ignored: with three images and position 5 the pager
        // stays on page 0 and the counter stays "1/3".
        if (currPosition < list.size()) {
            setCenterTextView(currPosition + 1, list.size());
            imagePager.setCurrentItem(currPosition);
        }

        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based and the counter is one-based, so page 0 shows as 1.
                setCenterTextView(position + 1, list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneClick(true);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check mode asks for confirmation through a dialog; push mode deletes straight
                // away.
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
            public void onClick(View v) {
                dialog.dismiss();
                deleteImage();
            }
        });
        dialog.setNegativeButton(R.string.no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Removes the current page's entry; an empty list closes the screen with isDone false.
     * Otherwise, when the last page was removed, the position steps back one: with three images on
     * index 2, removal leaves size 2, so position becomes 1 and the counter reads "2/2".
     */
    public void deleteImage() {
        int position = imagePager.getCurrentItem();
        list.remove(position);
        if (list.size() == 0) {
            onDoneClick(false);
        } else {
            if (position > list.size() - 1) {
                position--;
            }
            // A new adapter is set, rather than notifying the old one, because
            // FragmentStatePagerAdapter by default keeps fragments at unchanged positions and
            // would go on showing the removed image.
            pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
            imagePager.setAdapter(pagerAdapter);
            imagePager.setCurrentItem(position);
            setCenterTextView(position + 1, list.size());
            doneText.setText(list.size() + "");
        }
    }

    /**
     * The parameter is the one-based index to display and hides the currPosition field of the same
     * name.
     */
    public void setCenterTextView(int currPosition, int count) {
        centerText.setText(currPosition + "/" + count);
    }

    public void onDoneClick(boolean isDone) {
        // The current list is always returned, so deletions hold whether or not the user pressed
        // done.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PREVIEWLIST, list).putExtra(EXTRA_ISDONE, isDone));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back leaves through the same result path, so deletions made before pressing back still
        // reach the caller.
        onDoneClick(false);
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh fragment is built for each page from the list entry and the activity-wide
            // source kind.
            return ImagePreviewFragment.getInstance(list.get(position), source);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}

/*
 * Full-screen popup that drops a list of media folders below an anchor view, over a
 * semi-transparent background. The constructor inflates the layout and makes the window focusable
 * and dismissable by an outside touch. It then builds the list and makes a click on black_layout
 * dismiss the window. Callers supply folders through setFolderInfo and get taps through
 * setOnFolderItemClickListener. Showing plays a slide-in on the list; dismiss first plays a
 * slide-out and closes the window only when it ends, and isDismiss stops repeat calls while that
 * runs.
 */
package com.app.cmandroid.commonalbum.album;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.app.cmandroid.commonalbum.R;
import com.app.cmandroid.commonalbum.utils.AlbumScreenUtils;
import com.app.cmandroid.commonalbum.viewhelper.AlbumLinearSpacingItemDecoration;

import java.util.List;

public class AlbumFolderWindow extends PopupWindow {
    private Context context;
    private View window;

    private LinearLayoutManager mLayoutManager;
    private LocalMediaFolderAdapter mAdapter;

    private RecyclerView recyclerView;

    private LinearLayout black_layout;


    public AlbumFolderWindow(Context context) {
        this.context = context;
        this.window = LayoutInflater.from(context).inflate(R.layout.window_album, null);
        setContentView(window);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 动画效果
        setAnimationStyle(R.style.WindowFadeStyle);
        setFocusable(true);
        // 设置点击外部可以dismiss
        setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);

        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        update();
        ButterKnife.bind(this, window);
        initView();
        registerListener();
    }

    /**
     * True from the start of the exit animation until its end callback runs.
     */
    private boolean isDismiss = false;

    public void initView() {
        black_layout = window.findViewById(R.id.black_layout);
        mLayoutManager = new LinearLayoutManager(context);
        mAdapter = new LocalMediaFolderAdapter();
        recyclerView = window.findViewById(R.id.folder_list);
        recyclerView.setHasFixedSize(true);
        // 分割线
        AlbumLinearSpacingItemDecoration divider = new AlbumLinearSpacingItemDecoration(context, R.drawable.item_divider);
        divider.setPaddingLeft(AlbumScreenUtils.dip2px(context, 10));
        divider.setPaddingRight(AlbumScreenUtils.dip2px(context, 10));
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * The adapter is cleared first, so each call replaces the list shown.
     */
    public void setFolderInfo(List<LocalMediaFolder> folders) {
        mAdapter.clear();
        mAdapter.addAll(folders);
    }

    public void setOnFolderItemClickListener(LocalMediaFolderAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above the height becomes the distance from the anchor's bottom edge to the
        // screen bottom. For example, with a 1920-pixel display and the anchor ending at 200, h =
        // 1720. Below API 24 the MATCH_PARENT height from the constructor is kept.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, 0, 0);
        // Only the list is animated; the dim background appears through the window's fade style.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.down_in);
        recyclerView.startAnimation(animation);

    }

    @Override
    public void dismiss() {
        // A second dismiss during the exit animation does nothing, so the animation does not
        // restart.
        if (!isDismiss) {
            isDismiss = true;
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_out);
            recyclerView.startAnimation(animation);
            // The listener is attached just after starting the animation, which is still in time
            // because the animation advances only on later frames.
            animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The flag is reset before the real dismiss, so the window can later be shown
                    // and dismissed again.
                    isDismiss = false;
                    // Calls PopupWindow's own dismiss directly; calling the override again would
                    // only find the flag and start no close.
                    AlbumFolderWindow.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


    public void registerListener() {
        // black_layout is the dimmed area around the list, so tapping it runs the animated
        // dismiss.
        black_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}

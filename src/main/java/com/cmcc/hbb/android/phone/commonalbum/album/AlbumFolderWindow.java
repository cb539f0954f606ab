package com.cmcc.hbb.android.phone.commonalbum.album;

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

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.cmcc.hbb.android.phone.commonalbum.utils.AlbumScreenUtils;
import com.cmcc.hbb.android.phone.commonalbum.viewhelper.AlbumLinearSpacingItemDecoration;

import java.util.List;

/**
 * Popup that lists media folders over a half-transparent backdrop and animates the list in and
 * out. The constructor sets up a full-screen focusable popup, then builds the list and the
 * backdrop click handler. Callers supply folders through setFolderInfo and click handling through
 * setOnFolderItemClickListener. showAsDropDown may shrink the height to the space below the anchor
 * before showing. dismiss plays an exit animation and closes the popup only when that animation
 * ends.
 */
public class AlbumFolderWindow extends PopupWindow
{
    private View window;
    private Context context;

    private LinearLayout black_layout;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private LocalMediaFolderAdapter mAdapter;

    /**
     * True while the exit animation is running, so further dismiss calls are ignored until it
     * finishes.
     */
    private boolean isDismiss = false;

    public AlbumFolderWindow(Context context)
    {
        this.context = context;
        window = LayoutInflater.from(context).inflate(R.layout.window_album, null);
        setContentView(window);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.WindowFadeStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        // 0x80000000 is black at half opacity, which dims whatever lies under the popup.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        update();
        ButterKnife.bind(this, window);

        // initView must run first, because registerListener uses the black_layout view that
        // initView looks up.
        initView();
        registerListener();
    }

    public void initView()
    {
        black_layout = (LinearLayout) window.findViewById(R.id.black_layout);
        mLayoutManager = new LinearLayoutManager(context);
        mAdapter = new LocalMediaFolderAdapter();
        recyclerView = (RecyclerView) window.findViewById(R.id.folder_list);
        recyclerView.setHasFixedSize(true);
        AlbumLinearSpacingItemDecoration decoration = new AlbumLinearSpacingItemDecoration(context, R.drawable.item_divider);
        decoration.setPaddingLeft(AlbumScreenUtils.dip2px(context, 10));
        decoration.setPaddingRight(AlbumScreenUtils.dip2px(context, 10));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    public void setFolderInfo(List<LocalMediaFolder> folders)
    {
        // Replaces the shown folders instead of adding to them.
        mAdapter.clear();
        mAdapter.addAll(folders);
    }

    public void setOnFolderItemClickListener(LocalMediaFolderAdapter.OnItemClickListener onItemClickListener)
    {
        mAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void showAsDropDown(View anchor)
    {
        // On API 24 and above the height is set to the screen height minus the anchor's bottom.
        // For example, a 1920 px screen with the anchor ending at 200 gives 1720, which fills only
        // the area below the anchor.
        if (Build.VERSION.SDK_INT >= 24)
        {

            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, 0, 0);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.down_in);
        recyclerView.startAnimation(animation);
    }

    @Override
    public void dismiss()
    {
        // A second call during the exit animation returns at once, so no extra animation or
        // listener is started.
        if (isDismiss) return;
        isDismiss = true;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_out);
        recyclerView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Reset before closing, so the window can be dismissed normally after it is shown
                // again.
                isDismiss = false;
                // Calls PopupWindow's own dismiss directly; calling this class's dismiss again
                // would restart the animation.
                AlbumFolderWindow.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
    }

    public void registerListener()
    {
        black_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the dimmed area goes through the animated dismiss rather than closing
                // the popup at once.
                AlbumFolderWindow.this.dismiss();
            }
        });
    }
}

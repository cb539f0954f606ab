// Stand-in for the pull-to-refresh part of the ultra library (in.srain.cube.ultra.pulltorefresh),
// which no registry serves: lets a refresh start only while the RecyclerView is scrolled to its top.
package in.srain.cube.ultra.pulltorefresh.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class DefaultRecylerViewHandler implements PtrHandler {

    private final RecyclerView mRecyclerView;

    public DefaultRecylerViewHandler(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        onRefreshBegin((PtrFrameLayout) frame);
    }

    public abstract void onRefreshBegin(PtrFrameLayout frame);
}

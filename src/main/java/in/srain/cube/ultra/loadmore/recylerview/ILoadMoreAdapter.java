/*
 * Lets a load-more container get, set and clear one footer view held by an adapter.
 */
package in.srain.cube.ultra.loadmore.recylerview;

import android.view.View;

public interface ILoadMoreAdapter {
    /**
     * 获取FooterView
     */
    View getFooterView();

    /**
     * 添加FooterView
     */
    void addFooterView(View view);

    /**
     * 移除FooterView
     */
    void removeFooterView(View view);
}

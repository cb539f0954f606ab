package com.app.cmandroid.common.widget.tabbar.viewinterface;

import com.app.cmandroid.common.widget.tabbar.model.TabBarItem;

//Tab数据提供者接口
public interface ITabBarItemProvider {
    /**
     * Returns the model used to build this provider's tab.
     */
    TabBarItem providerTabBarItem();
}

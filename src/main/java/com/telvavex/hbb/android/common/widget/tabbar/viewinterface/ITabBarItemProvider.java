/*
 * Supplies the TabBarItem that describes one tab.
 */
package com.telvavex.hbb.android.common.widget.tabbar.viewinterface;

import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;

//Tab数据提供者接口
public interface ITabBarItemProvider {
    TabBarItem providerTabBarItem();
}

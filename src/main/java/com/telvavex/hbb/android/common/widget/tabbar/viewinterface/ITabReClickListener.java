package com.telvavex.hbb.android.common.widget.tabbar.viewinterface;

//TabBar的监听接口
public interface ITabReClickListener {
    //tab重复点击事件
    void onTabRepeatClick();
}

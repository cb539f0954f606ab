package com.telvavex.hbb.data.main.repository;

import com.telvavex.hbb.data.main.requestentity.AdParam;

import rx.Observable;

/**
 * 顶部广告的 repository
 */
public interface AdRepo {
    /**
     * 获取顶部广告的 网络请求
     */
    Observable getTopAdsNL(AdParam pagram);

    /**
     * 获取顶部广告的 本地缓存
     */
    Observable getTopAdsL(AdParam pagram);
}

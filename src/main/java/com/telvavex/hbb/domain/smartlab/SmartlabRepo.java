package com.telvavex.hbb.domain.smartlab;

import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

import java.util.List;

import rx.Observable;

/**
 * 智能实验室数据获取
 */

public interface SmartlabRepo {


    /**
     * 获取设备列表
     * @return
     */
    Observable<List<DeviceWrapper>> getDeveices();


    /**
     * 绑定设备
     * @return
     */
    Observable bindDevice(String type,String id);

    /**
     * 获取视频列表
     * @return
     */
    Observable getVideoList();

    /**
     * 解除绑定设备
     * @param deviceId
     * @param deviceType
     * @return
     */
    Observable unBindDevice(String deviceId,String deviceType);
}

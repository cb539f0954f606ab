/*
 * Source of student contact data, with one local read and one network fetch.
 */
package com.app.data.communicate.repository;

import rx.Observable;

public interface CommunicateRepo {
    /**
     * 从本地获取学生联系方式
     */
    Observable GetParentImContactL();

    /**
     * 从网络获取学生联系方式并保存到本地
     */
    Observable GetParentImContactN();
}

/*
 * Source of the contact list, read either from local storage or from the network.
 */
package com.telvavex.hbb.data.communicate.repository;

import rx.Observable;

public interface CommunicateRepo {
    //获取教师IM联系人列表 本地
    Observable GetParentImContactL();
    //获取教师IM联系人列表 网络
    Observable GetParentImContactN();
}

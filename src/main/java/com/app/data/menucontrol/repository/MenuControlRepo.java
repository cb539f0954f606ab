/*
 * Abstraction for obtaining the menu configuration as an RxJava Observable.
 */
package com.app.data.menucontrol.repository;

import rx.Observable;

public interface MenuControlRepo {
    Observable getMenuControl();
}

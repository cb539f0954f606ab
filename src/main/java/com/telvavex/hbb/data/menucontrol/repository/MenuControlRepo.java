/*
 * Contract for fetching menu configuration as an untyped Rx Observable, implemented by
 * MenuControlRepoImpl.
 */
package com.telvavex.hbb.data.menucontrol.repository;

import rx.Observable;

public interface MenuControlRepo {

    Observable getMenuControl();

}

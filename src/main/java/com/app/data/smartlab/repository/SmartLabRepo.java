/*
 * Repository contract with one query, whether video is open for an id.
 */
package com.app.data.smartlab.repository;

import rx.Observable;

public interface SmartLabRepo {
    Observable isVideoOpen(String id);
}

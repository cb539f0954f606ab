/*
 * Contract for asking, by id, whether video is open.
 */
package com.telvavex.hbb.data.smartlab.repository;

import rx.Observable;

public interface SmartLabRepo {
    Observable isVideoOpen(String _id);
}

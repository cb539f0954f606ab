/*
 * Declares getTimeLineList by student id and detTimeLine by entry id, both returning raw
 * Observables.
 */
package com.telvavex.hbb.data.mine.repository;

import rx.Observable;

public interface TimeLineRepo {
    Observable getTimeLineList(String student_id);

    Observable detTimeLine(String time_line_info_id);
}

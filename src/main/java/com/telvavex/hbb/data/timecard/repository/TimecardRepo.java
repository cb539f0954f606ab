/*
 * Contract for timecard operations used by the use cases. Every method returns a raw Observable,
 * so what it emits (a card list or a server reply) is fixed only by the implementation. In
 * TimecardRepoImpl, getTimecardDataL reads the local database and getTimecardDataN reads the
 * network.
 */
package com.telvavex.hbb.data.timecard.repository;

import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardListParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;

import rx.Observable;

public interface TimecardRepo {

    Observable getTimecardDataL(TimecardListParam param);

    Observable getTimecardDataN(TimecardListParam param);

    Observable bindTimecard(BindTimecardParam param);

    Observable reportLoss(TimecardOptParam param);

    Observable unBind(TimecardOptParam param);
}

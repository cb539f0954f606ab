/*
 * Wraps a SearchRepo and a SearchParam supplied at construction, and builds its observable from
 * the repository's getSearchResults call.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.SearchRepo;
import com.telvavex.hbb.data.main.requestentity.SearchParam;

import rx.Observable;

public class SearchUseCase extends BaseUseCase {

    private SearchRepo mRepo;
    private SearchParam mParam;

    public SearchUseCase(SearchRepo repo, SearchParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Every build reuses the same SearchParam object.
        return mRepo.getSearchResults(mParam);
    }

}

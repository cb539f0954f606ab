/*
 * Fetches the tag list from the home-contact repository, with no request parameters.
 */
package com.app.domain.homecontact.interactors.teacher;

import com.app.domain.UseCase;
import com.app.domain.homecontact.repository.HomeContactRepository;
import com.app.domain.homecontact.responseentity.GetTagListRespEn;

import rx.Observable;

public class GetTagListUseCase extends UseCase {
  private HomeContactRepository homeContactRepository;

  public GetTagListUseCase(HomeContactRepository homeContactRepository) {
    this.homeContactRepository = homeContactRepository;
  }

  /**
   * Returns the repository Observable as is, and each build makes a fresh call.
   */
  @Override
  protected Observable<GetTagListRespEn> buildUseCaseObservable() {
    return homeContactRepository.getTagList();
  }
}

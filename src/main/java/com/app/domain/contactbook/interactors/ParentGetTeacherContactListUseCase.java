/*
 * Turns the parent-side teacher contact list into a use case whose data source is chosen by an int
 * fixed at construction. Each build calls one of the repository's two parent methods and returns
 * that Observable as is.
 */
package com.app.domain.contactbook.interactors;

import com.app.cmandroid.commondata.responseentity.TeacherEntity;
import com.app.domain.UseCase;
import com.app.domain.contactbook.ContactBookRepo;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;

import java.util.List;

import rx.Observable;

public class ParentGetTeacherContactListUseCase extends UseCase
{

	private ContactBookRepo messageRepo;
	/**
	 * Set once in a constructor and never changed, so every build from one instance picks the same
	 * repository method.
	 */
	private int mDataFrom;

	public ParentGetTeacherContactListUseCase(ContactBookRepo messageRepo, int isDataFrom)
	{
		this.messageRepo = messageRepo;
		this.mDataFrom = isDataFrom;
	}

	public ParentGetTeacherContactListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ContactBookRepo messageRepo, int isDataFrom)
	{
		super(threadExecutor, postExecutionThread);
		this.messageRepo = messageRepo;
		this.mDataFrom = isDataFrom;
	}

	@Override
	protected Observable<List<TeacherEntity>> buildUseCaseObservable()
	{
		// Only the value 1 selects parentGetTeacherContactInfoL, while 0, 2, -1 or any other value
		// falls to parentGetTeacherContactInfoN.
		return mDataFrom == 1 ? messageRepo.parentGetTeacherContactInfoL() : messageRepo.parentGetTeacherContactInfoN();
	}
}

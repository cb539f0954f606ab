/*
 * Turns the repository's teacher-info query into a use case. The constructors only store the
 * repository, plus the executor and scheduler sources in the second one, and
 * buildUseCaseObservable passes teacherGetTeacherInfo() through unchanged.
 */
package com.app.domain.contactbook.interactors;

import com.app.cmandroid.commondata.responseentity.TeacherEntity;
import com.app.domain.UseCase;
import com.app.domain.contactbook.ContactBookRepo;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;

import java.util.List;

import rx.Observable;

public class GetTeachersInfoUseCase extends UseCase
{

	private ContactBookRepo contactBookRepo;

	/**
	 * With no explicit super call, the no-argument UseCase constructor runs here, while the
	 * overload below passes both executors to UseCase.
	 */
	public GetTeachersInfoUseCase(ContactBookRepo contactBookRepo)
	{
		this.contactBookRepo = contactBookRepo;
	}

	public GetTeachersInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ContactBookRepo contactBookRepo)
	{
		super(threadExecutor, postExecutionThread);
		this.contactBookRepo = contactBookRepo;
	}

	/**
	 * No null check on the repository, so a null one fails with NullPointerException only when
	 * this is built.
	 */
	@Override
	protected Observable<List<TeacherEntity>> buildUseCaseObservable()
	{
		return contactBookRepo.teacherGetTeacherInfo();
	}
}

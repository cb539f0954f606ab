/*
 * Turns the repository's student query into a use case: buildUseCaseObservable hands back
 * teacherGetStudentsInfo() unchanged, and a fresh call is made on every build.
 */
package com.app.domain.contactbook.interactors;

import com.app.cmandroid.commondata.responseentity.StudentEntity;
import com.app.domain.UseCase;
import com.app.domain.contactbook.ContactBookRepo;

import java.util.List;

import rx.Observable;

public class GetStudentsInfoUseCase extends UseCase
{

	private ContactBookRepo contactBookRepo;

	public GetStudentsInfoUseCase(ContactBookRepo contactBookRepo)
	{
		this.contactBookRepo = contactBookRepo;
	}

	/**
	 * The repository returns a raw Observable, so assigning it to Observable<List<StudentEntity>>
	 * is an unchecked conversion and the element type is not checked at compile time.
	 */
	@Override
	protected Observable<List<StudentEntity>> buildUseCaseObservable()
	{
		return contactBookRepo.teacherGetStudentsInfo();
	}
}

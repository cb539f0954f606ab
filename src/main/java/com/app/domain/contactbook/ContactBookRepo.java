/*
 * Declares the four contact-book queries that the use cases in this package call, each returning
 * an untyped Observable that callers assign to their own element type.
 */
package com.app.domain.contactbook;

import rx.Observable;

public interface ContactBookRepo
{
	Observable parentGetTeacherContactInfoN();

	Observable parentGetTeacherContactInfoL();

	Observable teacherGetStudentsInfo();

	Observable teacherGetTeacherInfo();
}

/*
 * Declares four raw Observable sources that the contact book use cases return as they are.
 */
package com.telvavex.hbb.domain.contactbook;

import rx.Observable;

public interface ContactBookRepo {
    Observable parentGetTeacherContactInfoL();

    Observable parentGetTeacherContactInfoN();

    Observable teacherGetTeacherInfo();

    Observable teacherGetStudentsInfo();
}

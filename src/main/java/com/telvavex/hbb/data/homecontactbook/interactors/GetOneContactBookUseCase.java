/*
 * Use case that fetches one student's contact book. Building its observable creates a
 * HomeContactBookRepoImpl and asks it for the student, date and class captured in the constructor.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;

import rx.Observable;

public class GetOneContactBookUseCase extends BaseUseCase {
    private HomeContactBookRepoImpl repo;
    private String student_id;
    private String date;
    private String class_id;

    /**
     * The arguments come in the order student, date, class, which matches the repository call
     * below. The assignments run in a different order, which has no effect.
     */
    public GetOneContactBookUseCase(String student_id, String date, String class_id) {
        this.student_id = student_id;
        this.class_id = class_id;
        this.date = date;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        return repo.getOneStudentContactBook(student_id, date, class_id);
    }
}

/*
 * Reply listing the user's children, each given as a plain string in students.
 */
package com.telvavex.hbb.data.mine.responseentity;

import java.util.List;

public class MineBabyEntity {
    private List<String> students;

    public List<String> getStudents() {
        return students;
    }

    public void setStudents(List<String> students) {
        this.students = students;
    }
}

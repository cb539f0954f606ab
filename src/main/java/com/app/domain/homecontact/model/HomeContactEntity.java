/*
 * Holds a student id and that student's list of tags, with plain setters and getters.
 */
package com.app.domain.homecontact.model;

import java.util.List;

public class HomeContactEntity {

  private String student_id;
  private List<TagsEntity> tags;

  public void setStudent_id(String student_id) {
    this.student_id = student_id;
  }

  public void setTags(List<TagsEntity> tags) {
    this.tags = tags;
  }

  public String getStudent_id() {
    return student_id;
  }

  /**
   * Returns the stored list itself, not a copy, and null until setTags is called.
   */
  public List<TagsEntity> getTags() {
    return tags;
  }



}

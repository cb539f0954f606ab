/*
 * Holds one tag's name and score, both stored as strings.
 */
package com.app.domain.homecontact.model;

public class TagsEntity {

  private String tag_name;
  /**
   * Kept as a String, so callers must parse it for any numeric use.
   */
  private String score;

  public void setTag_name(String tag_name) {
    this.tag_name = tag_name;
  }

  public void setScore(String score) {
    this.score = score;
  }

  public String getTag_name() {
    return tag_name;
  }

  public String getScore() {
    return score;
  }
}

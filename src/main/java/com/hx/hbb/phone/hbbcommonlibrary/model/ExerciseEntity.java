/*
 * Data holder for an image, a url, an image type and position.
 */
package com.hx.hbb.phone.hbbcommonlibrary.model;

public class ExerciseEntity {
    public String img;
    public String url;
    public String img_type;
    public int position;
}

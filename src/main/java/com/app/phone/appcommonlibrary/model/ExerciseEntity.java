package com.app.phone.appcommonlibrary.model;

/**
 * 课后作业实体
 */

public class ExerciseEntity {

    /*
   预览图片地址或视频文件地址 私有
    */
    public String img;

    /*
    预览文件类型，视频：1 ， 图片 2
     */
    public String img_type;

    /*
    文件地址
     */
    public String url;

    /*
    只是方便填充布局的位置
     */
    public int position;

}

/*
 * ActiveAndroid table Tag_List holding a single text column called data.
 */
package com.app.data.homecontact.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Tag_List")
public class TagListModel extends Model {

    @Column
    public String data;




}

/*
 * ActiveAndroid table Tag_List with a single data string column per row.
 */
package com.telvavex.hbb.data.homecontact.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Tag_List")
public class TagListModel extends Model {

	@Column
	public String data;
}

/*
 * Serializable record of one file's metadata plus a local selection flag. Several accessors have
 * names that differ from their fields: getName and setName read and write file_name, getSize uses
 * file_size, getType uses file_type and getCreateId uses creator_id. The field names are therefore
 * no guide to the accessor names.
 */
package com.telvavex.hbb.data.yunpan.responseentity;

import java.io.Serializable;

public class YunPanFileEntity implements Serializable {
    //文件id
    private String id;
    //父文件夹的id
    private String parent_id;
    //文件名
    private String file_name;
    //文件大小
    private long file_size;
    //文件类型
    private String file_type;
    //文件md5
    private String file_md5;
    //最后修改时间
    private String last_revise_time;
    //创建者id
    private String creator_id;
    //创建者名字
    private String createName;
    //访问地址
    private String urlPath;
    //当前状态，用于是否选中
    private int state;

    /**
     * state defaults to 0, so a new entity starts as STATE_UNCHECKED. Only these two values are
     * defined, although setState accepts any int.
     */
    public static final int STATE_UNCHECKED = 0;//未被选中
    public static final int STATE_CHECKED = 1;//被选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return file_name;
    }

    public void setName(String name) {
        this.file_name = name;
    }

    public long getSize() {
        return file_size;
    }

    public void setSize(long size) {
        this.file_size = size;
    }

    public String getType() {
        return file_type;
    }

    public void setType(String type) {
        this.file_type = type;
    }

    public String getFile_md5() {
        return file_md5;
    }

    public void setFile_md5(String file_md5) {
        this.file_md5 = file_md5;
    }

    /**
     * Writes the same file_md5 field as setFile_md5, so whichever of the two setters runs last
     * decides the stored value.
     */
    public void setMd5(String md5) {
        this.file_md5 = md5;
    }

    public String getLastReviseTime() {
        return last_revise_time;
    }

    public void setLastReviseTime(String lastReviseTime) {
        this.last_revise_time = lastReviseTime;
    }

    public String getCreateId() {
        return creator_id;
    }

    public void setCreateId(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Like getFile_md5, this pair keeps the field name as written instead of the renamed form used
     * by most other accessors.
     */
    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}

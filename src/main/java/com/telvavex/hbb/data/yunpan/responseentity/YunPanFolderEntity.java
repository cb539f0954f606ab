/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.telvavex.hbb.data.yunpan.responseentity;

public class YunPanFolderEntity {
}

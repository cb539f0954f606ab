/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.telvavex.hbb.data.album.responseentity;

public class AlbumPicEntity {
}

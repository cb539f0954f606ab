/*
 * Declares no fields or methods, so every instance carries no data.
 */
package com.telvavex.hbb.data.album.requestentity;

public class AlbumPhotosListParam {
}

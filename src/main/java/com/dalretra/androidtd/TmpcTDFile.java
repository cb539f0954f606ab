package com.dalretra.androidtd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Wraps a native 3D file handle; the library is loaded once when the class loads, and a failed
 * load is only logged, so native calls fail later.
 */
public class TmpcTDFile {
	public static String TDFile_begin = "3dfile:";

	private String mPath;
	private int mOpenFileCode;
	private long mFileDuration;

	private long mNativeTDFileHandle;

	/**
	 * Default constructor. Call TmpcTDFile_open() before using the object.
	 */
	public TmpcTDFile() {
	}

	/**
	 * @param path
	 *            file path
	 * @throws IllegalArgumentException
	 *             if the path is null or does not contain "3dfile:"
	 */
	public TmpcTDFile(String path) throws IllegalArgumentException {
		TmpcTDFile_open(path);
	}

	/**
	 * @param path
	 *            file path
	 * @return open file code, 1 means the file is encrypted
	 * @throws IllegalArgumentException
	 */
	public int TmpcTDFile_open(String path) throws IllegalArgumentException {
		if (path == null || path.indexOf(TDFile_begin) == -1)
			throw new IllegalArgumentException(
					"unsuppport not local file and begin of 3dfile:");
		mPath = path;
		// The prefix is stripped before the path reaches native code, so "3dfile:/sdcard/a.td"
		// opens "/sdcard/a.td"; the prefix is found anywhere, but exactly its length is cut from
		// the start.
		mOpenFileCode = _openFile(mPath.substring(TDFile_begin.length()));
		Log.d("TmpcTDFile", "mOpenFileCode:" + mOpenFileCode);
		// Duration is read once here and cached; later calls to TmpcTDFile_getFileDuration return
		// this value without asking native code.
		mFileDuration = _getFileDuration();
		return mOpenFileCode;
	}

	/**
	 * Only open code 1 counts as encrypted; every other code reads as not encrypted.
	 */
	public boolean TmpcTDFile_isEncryptedFile() {
		if (mOpenFileCode == 1)
			return true;
		else
			return false;
	}

	public long TmpcTDFile_getFileDuration() {
		return mFileDuration;
	}

	/**
	 * close file, release related resource
	 */
	public void TmpcTDFile_closeFile() {
		_closeFile();
	}

	/**
	 * When set, overrides the bitmap config for every instance; when null, frames decode as
	 * RGB_565.
	 */
	public static Bitmap.Config IN_PRERERRED_CONFIG = null;

	private Bitmap.Config getInPreferredConfig() {
		if (IN_PRERERRED_CONFIG != null) {
			return IN_PRERERRED_CONFIG;
		}

		return Bitmap.Config.RGB_565;
	}

	public Bitmap TmpcTDFile_getFrame(String path, int describeGrid)
			throws IllegalArgumentException {
		// Negative col and row with isVR false select the 3D file source.
		return TmpcTDFile_getFrame(path, false, -1, -1, describeGrid);
	}

	public Bitmap TmpcTDFile_getFrame(String path)
			throws IllegalArgumentException {
		return TmpcTDFile_getFrame(path, false, -1, -1, 0);
	}

	/**
	 * @param path
	 *            file path, containing "3dfile:"
	 * @param isVR
	 *            true to use the PNG picture source, false for the 3D file
	 *            picture source
	 * @param frameXY
	 *            frame index passed to the native decoder
	 * @return decoded frame, or null if no picture data was returned
	 * @throws IllegalArgumentException
	 */
	public Bitmap TmpcTDFile_getFrame(String path, boolean isVR, int col,
			int row, int frameXY) throws IllegalArgumentException {
		// Paths are checked again here because frames are fetched by path, independent of the file
		// opened earlier.
		if (path == null || path.indexOf(TDFile_begin) == -1)
			throw new IllegalArgumentException(
					"unsuppport not local file and begin of 3dfile:");
		byte[] data = null;
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = getInPreferredConfig();
		options.inDither = false; // Disable dithering
		// from native method
		if (isVR) {
			data = _getPNGPicture(path.substring(TDFile_begin.length()), col,
					row, frameXY);
		} else {
			data = _getTDFilePNGPicture(path.substring(TDFile_begin.length()),
					col, row, frameXY);
		}
		// A null result from native code yields a null bitmap, not an exception.
		if (data != null)
			bitmap = BitmapFactory.decodeByteArray(data, 0,
					data.length, options);

		return bitmap;
	}
	// native invoke
	private native int _openFile(String path);

	private native long _getFileDuration();

	private native void _closeFile();

	private native byte[] _getPNGPicture(String path, int col, int row,
			int frameXY);

	private native byte[] _getTDFilePNGPicture(String path, int col, int row,
			int frameXY);

	static {
		try {
			System.loadLibrary("TMPCmp4r_jni");
		} catch (UnsatisfiedLinkError e) {
			Log.e("", "load library: TMPCmp4r_jni failed");
		}
	}

}

/*
 * Static helpers for the app's private files. One checks that a file exists, reaching the
 * application through ActivityThread. The other drains a stream into a string.
 */
package com.syledor.lawGuide.Util;

import android.app.ActivityThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamHelper {

	/**
	 * Tells whether the app's private file of that name, as openFileOutput writes it, exists.
	 */
	public static boolean checkFileExist(String name) {
		return ActivityThread.currentApplication().getFileStreamPath(name).exists();
	}

	/**
	 * Reads the stream to its end and returns its text; the stream is closed.
	 */
	public static String readDataFromInputStream(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length;
		// Copies in chunks of up to 1024 bytes until read returns -1; an empty stream gives an
		// empty string, decoded with the platform's default charset.
		while ((length = is.read(buffer)) != -1) {
			out.write(buffer, 0, length);
		}
		is.close();
		return out.toString();
	}
}

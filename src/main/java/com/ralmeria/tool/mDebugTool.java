/*
 * Writes debug text to logcat and, when filenName is set, appends it to that file. Each write
 * opens the file in append mode, writes and closes it, so no stream stays open between calls.
 * Setting debug to false makes every method do nothing.
 */
package com.ralmeria.tool;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class mDebugTool {
public static String filenName;
public static boolean hasInit=false;
public static boolean debug=true;
public static FileOutputStream open(){
	FileOutputStream fos=null;
	// Returns null when no file name is set, when debugging is off, or when the file cannot be
	// opened, for example in a missing directory.
	if (filenName!=null&&debug) {
		File f = new File(filenName);
		try {
			fos = new FileOutputStream(f, true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
return  fos;
}
public static void write(String info)
{
	if(debug)
	{
		// Only non-empty text goes to logcat, but the file still gets a line; a null info is
		// written as "null".
		if (!tool.isStrEmpty(info)) {
			Log.d("", info);
		}
		FileOutputStream fos=open();
		if(fos!=null)
		{
			try {
				fos.write((info+"\n").getBytes());
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		close(fos);
	}
}

public static void write(String tag,String info) {
	if (debug) {
		if (!tool.isStrEmpty(info)) {
			Log.d(tag, info);
		}
		FileOutputStream fos=open();
		if(fos!=null)
		{
			try {
				// In the file, the tag takes one line and the info follows on the next line after
				// two tabs.
				fos.write((tag+"\n\t\t"+info+"\n").getBytes());
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		close(fos);
	}
}
public static void close(FileOutputStream fos)
{
	if (debug) {
		if(fos!=null)
		{
			try {
				fos.flush();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
}

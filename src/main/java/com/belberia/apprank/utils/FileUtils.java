package com.belberia.apprank.utils;

import android.content.Context;

import com.belberia.apprank.model.programs.Programs;

import java.io.File;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class FileUtils {
	
	
	public static void serializePrograms(Context c, Programs p, String fileName) {
		try {
			// Writes into the content subfolder of the files directory, made when missing; write
			// errors are only logged.
			File f = new File(c.getFilesDir() + Constants.FILE_STORE_DIR, fileName);	
			f.getParentFile().mkdirs();
			Serializer serializer = new Persister();
			serializer.write(p, f);
		} catch (Exception e) {
			Utils.doLogException(e);
		}
	}
}

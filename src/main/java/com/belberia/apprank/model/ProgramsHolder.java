package com.belberia.apprank.model;

import android.content.Context;

import com.belberia.apprank.model.programs.DataStore;
import com.belberia.apprank.model.programs.Programs;
import com.belberia.apprank.utils.Constants;
import com.belberia.apprank.utils.Utils;

import java.io.File;
import java.util.Map;
import java.util.Set;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * Process-wide holder of fetched program lists, kept in memory and written to one file after each
 * addition.
 */
public class ProgramsHolder {

	private static ProgramsHolder mInstance;
	private Context mContext;
	private DataStore mDataStore = new DataStore();
	
	
	private ProgramsHolder(Context context) {
		mContext = context;
		loadProgramsFromFileDir();
	}
	
	public static ProgramsHolder newInstance(Context context) {
		// Not synchronized; the first context passed is kept for the lifetime of the process.
		if(mInstance == null) mInstance = new ProgramsHolder(context);
		return mInstance;
	}
	
	private void loadProgramsFromFileDir() {
		File f = new File(mContext.getFilesDir(), Constants.FILE_DATA);
		if(f.exists()) {
			Utils.doLog("loading from file " + f.getAbsolutePath());
			// The stored file is read back with the same serializer that wrote it; read failures are
			// only logged.
			try {
				new Persister().read(mDataStore, f);
			} catch (Exception e) {
				Utils.doLogException(e);
			}
		}	
	}
	
	public void addNewItem(String key, Programs p) {
		mDataStore.addNewItem(key, p);
		// Saves the whole store on every addition; write failures are only logged.
		saveData();
	}
	
	private void saveData() {
		try {
			File f = new File(mContext.getFilesDir(), Constants.FILE_DATA);	
			Serializer serializer = new Persister();
			serializer.write(mDataStore, f);
		} catch (Exception e) {
			Utils.doLogException(e);
		}
	}
	
	
	public Map<String, Programs> getData() {
		return mDataStore.getData();
	}
	
	public Programs getTopPrograms() {
		// The store keeps its keys in the order they were added, so the last key is the newest list.
		Set<String> keys = mDataStore.getData().keySet();
		// Throws when the store is empty, since the index becomes -1.
		String key = (String) keys.toArray()[keys.size()-1];
		return mDataStore.getData().get(key);
	}
	
}

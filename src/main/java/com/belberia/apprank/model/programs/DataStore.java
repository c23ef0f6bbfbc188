/*
 * Holds fetched program lists by key, mapped to XML as item entries with the key as an attribute.
 */
package com.belberia.apprank.model.programs;

import java.util.LinkedHashMap;
import java.util.Map;

import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

@Root
public class DataStore {
	
	@ElementMap(entry = "item", key = "key", attribute = true)
	private Map<String, Programs> mData;

	public DataStore() {
		// A LinkedHashMap keeps insertion order; putting an existing key again replaces its value
		// but keeps its original place.
		mData = new LinkedHashMap<String, Programs>();
	}
	
	public Map<String, Programs> getData() {
		return mData;
	}

	public void addNewItem(String key, Programs p) {
		mData.put(key, p);
	}
	
	public void setData(Map<String, Programs> mData) {
		this.mData = mData;
	}
	
	
}

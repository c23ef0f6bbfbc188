/*
 * Shared string constants for data file names, HTML selectors and activity keys.
 */
package com.belberia.apprank.utils;

public class Constants {

	public static final String FILE_STORE_DIR = "/content";
	public static final String FILE_STORE_EXTENSION = ".dat";
	/**
	 * Resolves to "app_rank_data.dat".
	 */
	public static final String FILE_DATA = "app_rank_data" + FILE_STORE_EXTENSION;
	
	public static class ParserOptions {
		/**
		 * Matches each direct child div of a div with class card-list.
		 */
		public static final String DIV_CARD_LIST_DIV = "div.card-list > div";
	}
	
	public static class ActivityKeys {
		public static final String PROGRAMS = "programs";
		public static final String INDEX = "index";
	}
}

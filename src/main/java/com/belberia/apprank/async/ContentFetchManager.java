/*
 * Downloads one page as a string, parses it into programs and stores them in the shared
 * ProgramsHolder, then tells the listener whether that worked. run starts the asynchronous
 * request, and the AQuery callback hands the body to parseReponse.
 */
package com.belberia.apprank.async;

import android.content.Context;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.belberia.apprank.listener.ContentFetchListener;
import com.belberia.apprank.model.ProgramsHolder;
import com.belberia.apprank.model.programs.Programs;
import com.belberia.apprank.utils.ParserUtils;
import com.belberia.apprank.utils.Utils;

public class ContentFetchManager {

	
	private String mUrl;
	private Context mContext;
	private AQuery mAQuery;
	
	public ContentFetchManager(Context context, String url) {
		mContext = context;
		mAQuery = new AQuery(context);
		mUrl = url;
	}
	
	public void run(final ContentFetchListener listener) {
		mAQuery.ajax(mUrl, String.class, new AjaxCallback<String>() {
			@Override
			public void callback(String url, String html, AjaxStatus status) {
				parseReponse(html, listener);
			}
		});
	}
	
	private void parseReponse(String html, ContentFetchListener listener) {
		// Any exception thrown while parsing or storing is logged and reported as onError(-1).
		try{
			Programs p = new Programs(ParserUtils.parseReponse(html));
			// The key is the current time in milliseconds, as a string.
			ProgramsHolder.newInstance(mContext).addNewItem(String.valueOf(System.currentTimeMillis()), p);
			listener.onSuccess();
		} catch (Exception e) {
			Utils.doLogException(e);
			listener.onError(-1);
		}

	}
}

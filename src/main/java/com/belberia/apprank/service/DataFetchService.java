package com.belberia.apprank.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * Service with an empty handler; incoming intents are accepted and do nothing.
 */
public class DataFetchService extends IntentService {

	public DataFetchService() {
		// The worker thread name is the class's toString, e.g. "class com.belberia...".
		super(DataFetchService.class.toString());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	}
}

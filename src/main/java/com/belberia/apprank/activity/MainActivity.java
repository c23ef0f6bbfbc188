/*
 * Starts the app by fetching a chart page and listing the newest stored programs. onCreate toasts
 * and stops when there is no network; otherwise it runs a ContentFetchManager on the Intent's data
 * URL, or on the chart_url string, with this activity as the listener. The manager then calls back
 * onSuccess, which fills the list, or onError.
 */
package com.belberia.apprank.activity;

import android.app.ListActivity;
import android.net.Uri;
import android.os.Bundle;

import com.belberia.apprank.R;
import com.belberia.apprank.adapter.ProgramListAdapter;
import com.belberia.apprank.async.ContentFetchManager;
import com.belberia.apprank.listener.ContentFetchListener;
import com.belberia.apprank.model.ProgramsHolder;
import com.belberia.apprank.utils.Utils;

/**
 * Launcher: fetches the chart page and shows the newest stored list ranked.
 */
public class MainActivity extends ListActivity implements ContentFetchListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!Utils.hasActiveNetworkConnection(this)) {
			Utils.doToast(this, R.string.no_connection);
			return;
		}
		// The Intent's data, when given, points the fetch at another page.
		Uri data = getIntent().getData();
		String url = data != null ? data.toString() : getString(R.string.chart_url);
		new ContentFetchManager(this, url).run(this);
	}

	@Override
	public void onSuccess() {
		// The rows come from ProgramsHolder's top list, not from the fetch result itself.
		setListAdapter(new ProgramListAdapter(this, R.layout.program_item,
				ProgramsHolder.newInstance(this).getTopPrograms().getPrograms()));
	}

	@Override
	public void onError(int errorCode) {
		// errorCode is ignored, so every failure shows the same toast.
		Utils.doToast(this, R.string.fetch_error);
	}
}

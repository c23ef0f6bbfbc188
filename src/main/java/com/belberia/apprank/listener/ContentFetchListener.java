/*
 * Callbacks that report the end of a content fetch: success or an error code.
 */
package com.belberia.apprank.listener;

public interface ContentFetchListener {

	public abstract void onSuccess();
	public abstract void onError(int errorCode);
}

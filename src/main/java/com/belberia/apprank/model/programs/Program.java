/*
 * Holds the six string fields of one chart card. The Simple XML annotations use required = false,
 * so any field may be absent when the store is read back. Only the cover, title and author have
 * getters, so the link, description and rating style are reached only through serialization.
 */
package com.belberia.apprank.model.programs;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One app card of the chart page.
 */
@Root
public class Program {

	@Element(required = false)
	private String mCoverImage;
	@Element(required = false)
	private String mTitle;
	@Element(required = false)
	private String mClickLink;
	@Element(required = false)
	private String mAuthor;
	@Element(required = false)
	private String mDescription;
	@Element(required = false)
	private String mRatingStyle;

	// Simple XML makes an empty one when the store is read back.
	private Program() {
	}

	/**
	 * All six arguments are Strings, so the compiler cannot catch a swapped order.
	 */
	public Program(String coverImage, String title, String clickLink, String author, String description, String ratingStyle) {
		mCoverImage = coverImage;
		mTitle = title;
		mClickLink = clickLink;
		mAuthor = author;
		mDescription = description;
		mRatingStyle = ratingStyle;
	}

	public String getCoverImage() {
		return mCoverImage;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getAuthor() {
		return mAuthor;
	}
}

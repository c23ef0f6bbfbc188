package com.belberia.apprank.model.programs;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One app card of the chart page.
 */
@Root
public class Program {

	@Element
	private String mCoverImage;
	@Element
	private String mTitle;
	@Element
	private String mClickLink;
	@Element
	private String mAuthor;
	@Element
	private String mDescription;
	@Element
	private String mRatingStyle;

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

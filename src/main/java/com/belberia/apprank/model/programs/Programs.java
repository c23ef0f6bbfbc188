package com.belberia.apprank.model.programs;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One fetched list of programs, in chart order.
 */
@Root
public class Programs {

	/**
	 * Unlike the fields of Program, this element is required, so stored data without it fails to
	 * read back.
	 */
	@ElementList
	private List<Program> mPrograms;

	// Simple XML makes an empty one when the store is read back.
	private Programs() {
	}

	public Programs(List<Program> programs) {
		mPrograms = programs;
	}

	public List<Program> getPrograms() {
		return mPrograms;
	}
}

/*
 * Turns an HTML listing page, given as a string or a file, into a list of Program records. Both
 * public entry points build a Jsoup document and pass it to one private method. That method walks
 * each card div and reads the cover image, link, title, author, description and rating style
 * through fixed CSS selectors.
 */
package com.belberia.apprank.utils;

import com.belberia.apprank.model.programs.Program;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ParserUtils {
	
	public static List<Program> parseReponse(String html) {
		Document doc = Jsoup.parse(html);
		return parseReponse(doc);
	}
	
	public static List<Program> parseReponse(File file) {
		List<Program> toReturn;
		try {
			Document doc = Jsoup.parse(file, "UTF-8");
			toReturn = parseReponse(doc);
		} catch (IOException e) {
			Utils.doLogException(e);
			// A file that cannot be read yields an empty list.
			toReturn = new ArrayList<Program>();
		}
		return toReturn;
	}
	
	private static List<Program> parseReponse(Document doc) {		
		List<Program> programs = new ArrayList<Program>();
		// An exception anywhere stops the loop, but the cards parsed before it are still returned,
		// so a missing element shortens the list rather than failing the call.
		try {
			Elements divProgramList = doc.select(Constants.ParserOptions.DIV_CARD_LIST_DIV);
			Utils.doLog("programs loaded: " + divProgramList.size());
			for(Element divProgram : divProgramList) {
				Element cover = divProgram.select("div.cover").first();
				Element coverImage = cover.select("img.cover-image").first();
				String coverImageStr = coverImage.attr("data-cover-large");
				
				Element detailsMain = divProgram.select("div.details").first();
				Element title = detailsMain.select("a.title").first();
				String clickLinkStr = title.attr("href");
				String titleStr = title.attr("title");
				// Only logs whether the link contains a fixed package id; the result is not used.
				Utils.doLog(" link " + clickLinkStr + " contains ? " + clickLinkStr.contains("com.belberia.liedetector"));
			
				Element subtitleContainer = detailsMain.select("div.subtitle-container").first();
				Element appAuthor = subtitleContainer.select("a.subtitle").first();
				String authorStr = appAuthor.attr("title");
				
				Element description = divProgram.select("div.description").first();
				String descStr = description.html();
				
				// Stays empty when the card has no rating element.
				String ratingStyleStr = "";
				Element reasonSet = divProgram.select("div.reason-set").first();
				// The style comes from the selected rating element.
				if(!reasonSet.select("div.current-rating").isEmpty()){
					ratingStyleStr = reasonSet.select("div[class$=current-rating]").first().attr("style");
				}
				
				Program p = new Program(coverImageStr, titleStr, clickLinkStr, authorStr, descStr, ratingStyleStr);
				programs.add(p);
			}
		} catch (Exception e) {
			Utils.doLogException(e);
		}
		return programs;
	}
}

/*
 * Binds a list of Program records to list rows, one row per record, showing a 1-based rank, the
 * title, the author and a cover picture. Each row view is inflated once and then reused. The child
 * views found at inflation are kept in a holder stored as the row's tag, so reused rows skip the
 * lookups.
 */
package com.belberia.apprank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.belberia.apprank.R;
import com.belberia.apprank.model.programs.Program;

import java.util.List;

public class ProgramListAdapter extends ArrayAdapter<Program> {

	
	/**
	 * Layout inflated for each new row; it must contain the four child ids looked up in getView.
	 */
	private int mLayoutResourceId;
	private List<Program> mData;
	private LayoutInflater mLayoutInflater;
	private AQuery mAQuery;
	
	public ProgramListAdapter(Context context, int textViewResourceId, List<Program> data) {
		super(context, textViewResourceId, data);
		this.mData = data;
		mLayoutResourceId = textViewResourceId;
		mLayoutInflater = LayoutInflater.from(context);
		mAQuery = new AQuery(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		ProgramHolder holder = null;
		if (itemView == null) {
			itemView = mLayoutInflater.inflate(mLayoutResourceId, parent, false);
			holder = new ProgramHolder();
			holder.position = (TextView) itemView.findViewById(R.id.textView_program_item_position);
			holder.image = (ImageView) itemView.findViewById(R.id.imageView_program_item);
			holder.title = (TextView) itemView.findViewById(R.id.textView_program_item_title);
			holder.developer = (TextView) itemView.findViewById(R.id.textView_program_item_developer);
			itemView.setTag(holder);
		} else {
			holder = (ProgramHolder) itemView.getTag();
		}
		
		Program p = mData.get(position);
		// For a null record the row is returned unchanged, so a reused row keeps the texts it
		// showed before.
		if(p != null) {
			// Rank is the zero-based position plus one, so position 0 shows 1.
			holder.position.setText(String.valueOf(position + 1));
			holder.title.setText(p.getTitle());
			holder.developer.setText(p.getAuthor());
			// The cover loads through AQuery with the memory cache off and the file cache on.
			mAQuery.id(holder.image).image(p.getCoverImage(), false, true);
		}
		
		return itemView;
	}
	
	private static class ProgramHolder {
		private TextView position, title, developer;
		private ImageView image;
	}
}

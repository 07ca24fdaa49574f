package com.torvora.outerspace.lockscreen.outerlockscreen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

// the rows of a feed's list: each item's name and description
public class Setting_Main_Ads_Adapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;

	public Setting_Main_Ads_Adapter(Activity a,
			ArrayList<HashMap<String, String>> d) {
		activity = a;
		data = d;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = activity.getLayoutInflater().inflate(
					android.R.layout.simple_list_item_2, parent, false);
		}
		HashMap<String, String> app = data.get(position);
		((TextView) vi.findViewById(android.R.id.text1)).setText(app
				.get(Act_Settings_Main.KEY_TITLE));
		((TextView) vi.findViewById(android.R.id.text2)).setText(app
				.get(Act_Settings_Main.KEY_description));
		return vi;
	}
}

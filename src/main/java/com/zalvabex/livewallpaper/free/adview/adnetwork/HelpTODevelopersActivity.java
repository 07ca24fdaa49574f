package com.zalvabex.livewallpaper.free.adview.adnetwork;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.torvora.outerspace.lockscreen.outerlockscreen.R;
import com.torvora.outerspace.lockscreen.outerlockscreen.Setting_Main_Ads_Adapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// lists the items of the feed at Global.HelptodeveloperURL; each opens its link
public class HelpTODevelopersActivity extends Activity {
	public Thread t;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adview_list_layout);

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		final ArrayList<HashMap<String, String>> appsList = new ArrayList<HashMap<String, String>>();
		final XMLParser parser = new XMLParser();
		ListView listView = (ListView) findViewById(R.id.gridView1);
		final Setting_Main_Ads_Adapter adapter = new Setting_Main_Ads_Adapter(this, appsList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(appsList.get(position).get("Applink"))));
				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		// the feed is fetched off the screen's thread, then listed on it
		t = new Thread(new Runnable() {

			@Override
			public void run() {
				final Document doc = parser.getDomElement(parser
						.getXmlFromUrl(Global.HelptodeveloperURL));
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (doc != null) {
							NodeList nl = doc.getElementsByTagName("item");
							for (int i = 0; i < nl.getLength(); i++) {
								HashMap<String, String> map = new HashMap<String, String>();
								Element e = (Element) nl.item(i);
								map.put("name", parser.getValue(e, "name"));
								map.put("description", parser.getValue(e, "description"));
								map.put("Applink", parser.getValue(e, "Applink"));
								appsList.add(map);
							}
						}
						adapter.notifyDataSetChanged();
					}
				});
			}
		});
		t.start();
	}
}

/*
 * Landing screen with two tappable views: one opens the catalog menu and the other opens the
 * privacy statement, and each tags the started screen with an "isFrom" extra of "ESBU". Only the
 * privacy branch closes this screen.
 */
package com.rentavo.mobileapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ESBUActivity extends Activity implements View.OnClickListener {

	private Button bunits_btn;
	private TextView textView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_esbu);

		bunits_btn = findViewById(R.id.Bunits);
		bunits_btn.setOnClickListener(this);

		textView = findViewById(R.id.privacystmt);
		textView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Bunits:
			Intent catalogIntent = new Intent(ESBUActivity.this, CatalogActivity.class);
			catalogIntent.putExtra("isFrom", "ESBU");
			startActivity(catalogIntent);
			break;
		case R.id.privacystmt:
			Intent psIntent = new Intent(ESBUActivity.this, PrivacyStatementActivity.class);
			psIntent.putExtra("isFrom", "ESBU");
			startActivity(psIntent);
			// Finishing takes this screen off the back stack, so the privacy screen's back button
			// must start it again rather than return to it; the catalog branch leaves it in place.
			finish();
			break;
		default:
			break;
		}
	}

}

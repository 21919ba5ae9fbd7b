/*
 * Shows a screen with a catalogs button, a back button and a privacy-statement link, and sends
 * each click to the next activity with an "isFrom" extra of "Catalog". The target uses that extra
 * to pick its slide-in animation or its way back. The entry animation here depends on the incoming
 * "isFrom" extra, and the hardware back key is swallowed, so this screen can only be left through
 * its own buttons.
 */
package com.rentavo.mobileapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CatalogActivity extends Activity implements View.OnClickListener {
	
	private Button ele_btn;
	private Button back_btn;
	private TextView textView; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry an "isFrom" string extra; "ESBU" slides in from the
		// right and any other sender slides in from the left.
		if (getIntent().getExtras().getString("isFrom").equals("ESBU")){
			overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		}else{
			overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold);
		}
		setContentView(R.layout.activity_catalog);

		ele_btn = findViewById(R.id.catalogsBtn);
		ele_btn.setOnClickListener(this);
		
		back_btn = findViewById(R.id.btn_back);
		back_btn.setOnClickListener(this);
		
		textView = findViewById(R.id.privacystmt);
		textView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.catalogsBtn:
			// This activity is not finished here, so it stays under the container on the stack.
			Intent catalogIntent = new Intent(
					CatalogActivity.this, ContainerActivity.class);
			catalogIntent.putExtra("isFrom", "Catalog");
			startActivity(catalogIntent);
			break;
		case R.id.privacystmt:
			Intent psIntent = new Intent(CatalogActivity.this, PrivacyStatementActivity.class);
			psIntent.putExtra("isFrom", "Catalog");
			startActivity(psIntent);
			finish();
			break;
		case R.id.btn_back:
			Intent backIntent = new Intent(CatalogActivity.this, ESBUActivity.class);
			// With CLEAR_TOP, an ESBUActivity already in the task is brought forward and every
			// activity above it is removed, so going back reuses that screen rather than stacking
			// a new copy.
			backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			backIntent.putExtra("isFrom", "Catalog");
			startActivity(backIntent);
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // Returning true consumes the key, so the system never finishes this activity on back.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	//return consume
	    	return true;
	    }
		return super.onKeyDown(keyCode, event); 
	}

}

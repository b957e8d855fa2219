/*
 * Sets layout j1 as the content view after the base onCreate runs, and holds no fields or state.
 */
package com.jalvirio.scanaccts.hypotheticalDevastatefb31;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class BizarreDiffusiond3Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j1);
	}
}

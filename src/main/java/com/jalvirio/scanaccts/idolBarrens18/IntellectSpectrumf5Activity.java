/*
 * Inflates layout j8 as its screen once the base onCreate has run, and holds no state.
 */
package com.jalvirio.scanaccts.idolBarrens18;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class IntellectSpectrumf5Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j8);
	}
}

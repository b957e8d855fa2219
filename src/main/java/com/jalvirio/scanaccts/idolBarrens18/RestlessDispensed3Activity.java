/*
 * Inflates layout jb as its screen after calling the base onCreate, and holds no state.
 */
package com.jalvirio.scanaccts.idolBarrens18;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class RestlessDispensed3Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jb);
	}
}

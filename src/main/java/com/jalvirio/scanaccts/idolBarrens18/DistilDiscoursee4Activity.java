/*
 * Sets layout j7 as the content view after the base onCreate runs, and keeps no state.
 */
package com.jalvirio.scanaccts.idolBarrens18;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class DistilDiscoursee4Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j7);
	}
}

/*
 * Entry screen that sends the user on to SwipeMainActivity. It goes there at once when the marker
 * file SoftKeyz/intro_off exists on external storage, or else after the user confirms a dialog.
 * The dialog's checkbox creates or deletes that marker, so its state decides whether this screen
 * is skipped on the next launch.
 */
package com.torredex.softkeyz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import java.io.File;
import java.io.IOException;

public class Introduction extends Activity {
	public static SoftKeyZ master_instance;


	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		master_instance = (SoftKeyZ)getApplication();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		super.onCreate(savedInstanceState);
        File state = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/intro_off");
        // skip the introduction when it was switched off
        if (state.exists()){open();}
        
		// open calls finish, which does not end onCreate, so the layout is still set even when the
		// screen is being skipped.
		setContentView(R.layout.activity_introduction);
		

	}



	/**
	 * The checkbox starts ticked when the marker already exists. Pressing the button saves the
	 * choice, creating parent folders as needed, then opens the main screen and dismisses the
	 * dialog. An IOException is reported through the shell thread and the main screen still opens.
	 */
	public void begin(View view){
		final AlertDialog alertDialog5 = new AlertDialog.Builder(this).show();
	        
        final File state = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/intro_off");
	        
			alertDialog5.setContentView(R.layout.dialog1);
		      alertDialog5.setTitle("Always make sure:");
		      alertDialog5.setContentView(R.layout.dialog1);
		      alertDialog5.setIcon(R.drawable.ic_launcher);
		      Button btn = (Button) alertDialog5.findViewById(R.id.button);
		      final CheckBox chk = (CheckBox) alertDialog5.findViewById(R.id.checkBox4);
		      
			  if (state.exists()){
	        	chk.setChecked(true);
	        }
			  
			
		      btn.setOnClickListener(new View.OnClickListener() {
		           @Override
		           public void onClick(View arg0) {
		              //Close the dialog
		                  if (chk.isChecked()) {
		             	   try {
		             	        state.getParentFile().mkdirs();
		             	        state.createNewFile();
		            	     }
		            	     catch (IOException e) {
		            	     	master_instance.getShellThread().message("" + e.getMessage() + "|" + e.getCause());
		            	     }
		                  } else {
		                	  if (state.exists()){state.delete();}  
		                	  }
							open();
		              alertDialog5.dismiss();
		           }

		      });

	}
	
	
	
	public void open(){
		
		Intent myIntent;
		myIntent= new Intent(this, SwipeMainActivity.class);
	    startActivity(myIntent);
    	// Finishing removes this screen, so going back from the main screen does not return here.
    	finish();
		
	    
	}

}

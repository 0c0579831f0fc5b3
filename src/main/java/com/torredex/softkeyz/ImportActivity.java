/*
 * Lets the user pick an image from any app that serves openable images and saves it as a square
 * PNG in the SoftKeyz collection folder on external storage, as one of six soft-key icons. Each
 * button starts a pick with its own request code from 1 to 6. When checkbox4 is unticked,
 * onActivityResult writes the picked image at once. When it is ticked, performCrop launches a
 * cropper under code 90 plus the pick code, and the crop is read back from test.png in the app's
 * private files folder. writeImage does the scaling and writing for both paths, and the shared
 * SoftKeyZ application object supplies the file count, the UI archive path and error logging.
 */
package com.torredex.softkeyz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.android.camera.CropImageIntentBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImportActivity extends Activity {
	/**
	 * Set in onCreate before anything else runs; onActivityResult and writeImage reach the shell
	 * thread through it.
	 */
	public static SoftKeyZ master_instance;
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	master_instance = (SoftKeyZ)getApplication();
    	overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		super.onCreate(savedInstanceState);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_import);
				
		// Each button passes its key code to openGallery: 1 back, 2 home, 3 recents, 4 search, 5
		// down, 6 menu. The same number comes back as requestCode and picks the file-name suffix.
		Button btn_back = (Button) findViewById(R.id.button_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGallery(1);
			}
		});
		
		Button btn_home = (Button) findViewById(R.id.button_home);
		btn_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGallery(2);
			}
		});
		
		Button btn_recents = (Button) findViewById(R.id.button_recents);
		btn_recents.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGallery(3);
			}
		});

		Button btn_search = (Button) findViewById(R.id.button_search);
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGallery(4);
			}
		});

		Button btn_down = (Button) findViewById(R.id.button_down);
		btn_down.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGallery(5);
			}
		});

		Button btn_menu = (Button) findViewById(R.id.button_menu);
		btn_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGallery(6);
			}
		});

	}	

	
    /**
     * Asks the system for any openable image and starts the picker with use as the request code,
     * so onActivityResult knows which key the image is for. If no app can handle the request,
     * ActivityNotFoundException is caught and a short toast is shown instead.
     */
    public void openGallery(Integer use){
            try {
                  Intent intent = new Intent();
                  intent.setAction(Intent.ACTION_GET_CONTENT);
                  intent.addCategory(Intent.CATEGORY_OPENABLE);
                  intent.setType("image/*");
                  /* use = 1 BACK, = 2 HOME, = 3 RECENT, = 4 SEARCH, = 5 DOWN, = 6 MENU*/
                  startActivityForResult(intent, use);

           }
           catch (ActivityNotFoundException e) {
                  String errorMessage = "Whoops - your device doesn't support picking images!";
                  Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
                  toast.show();
           }
    }


    /**
     * Results other than RESULT_OK, such as a cancelled pick, are ignored. Codes 1 to 6 are picks,
     * and codes 91 to 96 are finished crops for the same keys in the same order. Each written file
     * is named zzz_z, then the count getFileCount returns for the collection folder, then the key
     * suffix; for a count of 12 and code 2 or 92 that is collection/zzz_z12_home.png.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      
    	try{
    	  if (resultCode == RESULT_OK) {
    		  // The checkbox is read when the result arrives, not when the pick started, so its
    		  // current state decides between cropping and a direct write.
    		  CheckBox box = (CheckBox) findViewById(R.id.checkBox4);
    		  
    		  if (requestCode == 1) {
    			  if (box.isChecked()==true){
    		            Uri picUri = data.getData();       
    		            performCrop(picUri, 1);  
    			  } else {
    			        Uri picUri = data.getData();   
    			        // The full picked image is loaded and writeImage later scales it to a
    			        // square, so a 200 by 100 picture saved without cropping is stretched to
    			        // 96 by 96, or to 144 by 144.
    			        Bitmap thePic = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), picUri);
    		        	writeImage(thePic, Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/zzz_z" + (master_instance.getShellThread().getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/")) + "_back.png");
    			  
    			  
    			  }
    	       }    		 
    		  if (requestCode == 2) {
    			  if (box.isChecked()==true){
    		            Uri picUri = data.getData();       
    		            performCrop(picUri, 2);  
    			  } else {
    			        Uri picUri = data.getData();   
    			        Bitmap thePic = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), picUri);
    		        	writeImage(thePic, Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/zzz_z" + (master_instance.getShellThread().getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/")) + "_home.png");    			  
    			  
    			  }
    	       }  
    		  
    		  if (requestCode == 3) {
    			  if (box.isChecked()==true){
    		            Uri picUri = data.getData();       
    		            performCrop(picUri, 3);  
    			  } else {
    			        Uri picUri = data.getData();   
    			        Bitmap thePic = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), picUri);
    		        	writeImage(thePic, Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/zzz_z" + (master_instance.getShellThread().getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/")) + "_recent.png");    			  
    			  
    			  }
    	       }  
    		  if (requestCode == 4) {
    			  if (box.isChecked()==true){
    		            Uri picUri = data.getData();       
    		            performCrop(picUri, 4);  
    			  } else {
    			        Uri picUri = data.getData();   
    			        Bitmap thePic = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), picUri);
    		        	writeImage(thePic, Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/zzz_z" + (master_instance.getShellThread().getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/")) + "_search.png");
    			  
    			  
    			  }
    	       }   
    		  
    		  if (requestCode == 5) {
    			  if (box.isChecked()==true){
    		            Uri picUri = data.getData();       
    		            performCrop(picUri, 5);  
    			  } else {
    			        Uri picUri = data.getData();   
    			        Bitmap thePic = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), picUri);
    		        	writeImage(thePic, Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/zzz_z" + (master_instance.getShellThread().getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/")) + "_down.png");
    			  
    			  }
    	       }   
    		  
    		  if (requestCode == 6) {
    			  if (box.isChecked()==true){
    		            Uri picUri = data.getData();       
    		            performCrop(picUri, 6);  
    			  } else {
    			        Uri picUri = data.getData();   
    			        Bitmap thePic = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), picUri);
    		        	writeImage(thePic, Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/zzz_z" + (master_instance.getShellThread().getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/")) + "_menu.png");
    			  
    			  }
    	       }   
    	        
    		  // The cropper writes into test.png rather than returning pixels here, so the image
    		  // is decoded from that file. If decoding gives no bitmap, writeImage throws and the
    		  // catch below reports it.
    		  if (requestCode == 91) {
    	            Bundle extras = data.getExtras();
    	            File thisFile = new File(getFilesDir(),"test.png");

    		        Bitmap thePic = BitmapFactory.decodeFile(thisFile.getAbsolutePath());
    		        
    		        writeImage(thePic, Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/zzz_z" + (master_instance.getShellThread().getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/")) + "_back.png");
    	        	
    	       }   
    	        
    		  if (requestCode == 92) {
    	            Bundle extras = data.getExtras();
    	            File thisFile = new File(getFilesDir(),"test.png");

    		        Bitmap thePic = BitmapFactory.decodeFile(thisFile.getAbsolutePath());
    		        
    		        writeImage(thePic, Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/zzz_z" + (master_instance.getShellThread().getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/")) + "_home.png");
    	        	
    	       }  
    		  
    		  if (requestCode == 93) {
    	            Bundle extras = data.getExtras();
    	            File thisFile = new File(getFilesDir(),"test.png");

    		        Bitmap thePic = BitmapFactory.decodeFile(thisFile.getAbsolutePath());
    		        
    		        writeImage(thePic, Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/zzz_z" + (master_instance.getShellThread().getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/")) + "_recent.png");
    	        	
    	       }  
    		  
    		  if (requestCode == 94) {
    	            Bundle extras = data.getExtras();
    	            File thisFile = new File(getFilesDir(),"test.png");

    		        Bitmap thePic = BitmapFactory.decodeFile(thisFile.getAbsolutePath());
    		        
    		        writeImage(thePic, Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/zzz_z" + (master_instance.getShellThread().getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/")) + "_search.png");
    	        	
    	       }   
    		  
    		  if (requestCode == 95) {
    	            Bundle extras = data.getExtras();
    	            File thisFile = new File(getFilesDir(),"test.png");

    		        Bitmap thePic = BitmapFactory.decodeFile(thisFile.getAbsolutePath());
    		        
    		        writeImage(thePic, Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/zzz_z" + (master_instance.getShellThread().getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/")) + "_down.png");
    	        	
    	       }   
    		  
    		  if (requestCode == 96) {
    	            Bundle extras = data.getExtras();
    	            File thisFile = new File(getFilesDir(),"test.png");

    		        Bitmap thePic = BitmapFactory.decodeFile(thisFile.getAbsolutePath());
    		        
    		        writeImage(thePic, Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/zzz_z" + (master_instance.getShellThread().getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/")) + "_menu.png");
    	        	
    	       }   
    		    
    		  // An unticked box means a direct write, and a code above 90 means a crop result;
    		  // each case gets its own closing toast.
    		  if (box.isChecked() == false){toast("The new button should appear at the bottom of the main collection.");};
    		 if(requestCode > 90){toast("The new button will appear at the bottom of the list.");}
		    	   

		       
    	   }
    	
    	}catch(Exception e){
    		
    		// Any failure above lands here, from loading the picked image to writing the PNG. The
    		// message goes to the shell thread's message method, and the localized message is
    		// shown as a toast.
    		master_instance.getShellThread().message("Import: " + e.getMessage());
    		toast(e.getLocalizedMessage());
    		
    	} 
   }

    /**
     * Long-duration toast used for the import outcome and for errors.
     */
    public void toast(String message){
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
		toast.show();
    	
    }
  /**
   * Sends the picked image to a cropper with a square aspect ratio and starts it under request
   * code 90 plus what, so a crop for key 3 (recents) returns as 93. If building or starting the
   * intent throws, a long toast asks the user to untick the checkbox, the stack trace is printed,
   * and no crop starts.
   */
  private void performCrop(Uri picUri, Integer what) {
      try {
          Intent cropIntent = new Intent("com.android.camera.action.CROP");
          cropIntent.setDataAndType(picUri, "image/*");
          cropIntent.putExtra("crop", "true");
          cropIntent.putExtra("aspectX", 1);
          cropIntent.putExtra("aspectY", 1);
          cropIntent.putExtra("return-data", true);

            // Crop output goes to test.png in the app's private files folder. Deleting it first
            // keeps a file from an earlier crop from being decoded if the cropper writes nothing.
            File outFile = new File(getFilesDir(),"test.png");
            outFile.delete();
            final Uri tempFileUri = Uri.fromFile(outFile);
            // Asks the cropper for a 288 by 288 result saved to tempFileUri, which is the test.png
            // file above.
            CropImageIntentBuilder cropImage = new CropImageIntentBuilder(288, 288, tempFileUri);
            cropImage.setSourceImage(picUri);
             
                
            cropImage.getIntent(this).putExtra("aspectY", 1).putExtra("aspectX", 1);
             
            cropImage.setOutputQuality(100);
            cropImage.setOutputFormat("PNG");

            CheckBox box = (CheckBox) findViewById(R.id.checkBox4);

   		  if (what == 1) {
  	        	startActivityForResult(cropImage.getIntent(this), 91);
   		  }
   		  if (what == 2) {
	        	startActivityForResult(cropImage.getIntent(this), 92);
		  }
   		  if (what == 3) {
	        	startActivityForResult(cropImage.getIntent(this), 93);
		  }
   		  if (what == 4) {
	        	startActivityForResult(cropImage.getIntent(this), 94);
		  }
   		  if (what == 5) {
	        	startActivityForResult(cropImage.getIntent(this), 95);
		  }
   		  if (what == 6) {
	        	startActivityForResult(cropImage.getIntent(this), 96);
		  }        	  
        
      }
      catch(Exception anfe) {
          // display an error message
          String errorMessage = "Whoops! This type of file cannot be cropped, please unselect the checkbox above!";
          Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_LONG);
          toast.show();

          anfe.printStackTrace();
      }
  }
  
  
  
  // Errors reach onActivityResult, which shows them instead of its own toast.
  private void writeImage(Bitmap bits, String path) throws Exception {

          // createNewFile only creates the file when it is absent; an existing file of that name
          // is truncated and overwritten by the stream below.
          File f = new File(path);
          f.createNewFile();

	        ByteArrayOutputStream bos = new ByteArrayOutputStream();
	        // Icons are 96 pixels square unless the archive at getUIpath holds an xxhdpi home
	        // icon, in which case 144 is used; with no archive they are 96.
	        Integer size = 96;
	        File uiapk = new File(master_instance.getShellThread().getUIpath());

	        if (uiapk.exists() && master_instance.getShellThread().archiveContainsEntry(uiapk, "res/drawable-xxhdpi/ic_sysbar_home.png")){
	        	size = 144;
	        	
	        }
	  		
	  		//store modified image in memory
	  		Bitmap fin = Bitmap.createScaledBitmap(bits, size, size, true);
	               
	          // PNG is lossless, so the quality argument 0 does not lower image quality. The whole
	          // image is encoded into memory first and then written in one call.
	          fin.compress(Bitmap.CompressFormat.PNG, 0, bos);
	          byte[] bitmapdata = bos.toByteArray();

	          //write the bytes in file
	          try (FileOutputStream fos = new FileOutputStream(f)) {
	              // The try-with-resources closes the stream even when write throws, and the
	              // exception still propagates to the caller.
	              fos.write(bitmapdata);
	          }
  
  }
}

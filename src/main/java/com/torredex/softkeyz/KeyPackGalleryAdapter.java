package com.torredex.softkeyz;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class KeyPackGalleryAdapter extends RecyclerView.Adapter<KeyPackGalleryAdapter.ViewHolder> {
    /**
     * Previews are cached on disk but not in memory, and are scaled to exactly fit the image view.
     */
    final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.ic_menu_image_error)
            .resetViewBeforeLoading(false)
            .delayBeforeLoading(0)
            .cacheInMemory(false)
            .cacheOnDisc(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();
	public static class ViewHolder extends  RecyclerView.ViewHolder  {

        TextView textView_name;
        TextView textView_author;
        TextView textView_count;
        ImageView iconView ;
        ImageButton imageButton_apply;
        RelativeLayout rl;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            textView_name = (TextView) itemLayoutView.findViewById(R.id.textView_name);
            textView_author = (TextView) itemLayoutView.findViewById(R.id.textView_author);
            textView_count = (TextView) itemLayoutView.findViewById(R.id.textView_count2);
            iconView = (ImageView) itemLayoutView.findViewById(R.id.iconView2);
            imageButton_apply = (ImageButton) itemLayoutView.findViewById(R.id.imageButton_apply2);
            rl = (RelativeLayout) itemLayoutView.findViewById(R.id.bg_box);
        }


	}
	private GalleryFragment mainFragment;
	private KeyPack[] itemsData;

    public KeyPackGalleryAdapter(KeyPack[] itemsData, GalleryFragment mainFragment) {
        this.itemsData = itemsData;
        this.mainFragment = mainFragment;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.keypack2, null);

        // create ViewHolder

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData
    	
    	viewHolder.textView_name.setText(itemsData[position].getName());
    	viewHolder.textView_author.setText("by " + itemsData[position].getAuthor());
    	viewHolder.textView_count.setText(String.valueOf(itemsData[position].download_count));
    	
    	// Sponsored packs get an orange background with 16dp padding on every side; at a density
    	// of 2.0 that is 32 pixels. Other packs get the layout's plain box, also in a recycled row.
    	if (itemsData[position].isSponsored == true){
        	float value = 16 * mainFragment.getResources().getDisplayMetrics().density;
        	
        	viewHolder.rl.setBackgroundResource(R.drawable.bg_box_orange_small2);
        	viewHolder.rl.setPadding((int)value, (int)value, (int)value, (int)value);
        	
    	} else {
        	viewHolder.rl.setBackgroundResource(0);
        	viewHolder.rl.setPadding(0, 0, 0, 0);
    	}
    	
        try {
        	    // preview.png is appended directly to the pack URL, so a URL of .../pack/ loads
        	    // .../pack/preview.png; the URL must end in a slash.
        	    ImageLoader.getInstance().displayImage(itemsData[position].getURL() + "preview.png",
        	    		viewHolder.iconView, options);
          } catch (Exception e){
    		e.printStackTrace();
    	}

        // position is captured when the row is bound, and the click applies the pack at that
        // index.
        viewHolder.imageButton_apply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
		    	
		    	try {
		        	// Failures while applying are only printed, so the click then has no visible
		        	// effect.
		        	mainFragment.swipe_and_load(itemsData[position]);
				} catch (Exception e){
					e.printStackTrace();;
				}
				
			}
		});
        
    }

    // Return the size of your itemsData (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // itemsData is held by reference and must not be null; its length is the row count.
        return itemsData.length;
    }
}

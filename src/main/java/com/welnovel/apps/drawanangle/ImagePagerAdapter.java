/*
 * Feeds a pager one page per drawable resource id. Each page inflates pager_item and shows its
 * image, and the page view itself is the key object returned to the pager. isViewFromObject
 * matches views by that identity.
 */
package com.welnovel.apps.drawanangle;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImagePagerAdapter extends PagerAdapter {
	Context context;
	int[] imageResIds;
	LayoutInflater inflater;
	public ImagePagerAdapter(Context _context, int[] _imageList) {
		this.context = _context;
		this.imageResIds = _imageList;
	}
	@Override
	public int getCount() {
		return this.imageResIds.length;
	}
	@Override
	public Object instantiateItem( ViewGroup container, int position) {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is false because the view is added to the container explicitly just below,
		// as PagerAdapter expects from instantiateItem.
		View itemView = this.inflater.inflate(R.layout.pager_item, container, false);
		ImageView imageView = itemView.findViewById(R.id.imageView);
		imageView.setImageResource(this.imageResIds[position]);
		container.addView(itemView);
		return itemView;
	}
	@Override
	public void destroyItem( ViewGroup container, int position, Object object) {
		// The cast requires the root of pager_item to be a RelativeLayout; any other root type
		// throws ClassCastException here.
		container.removeView((RelativeLayout) object);
	}
	@Override
	public boolean isViewFromObject(View view, Object obj ) {
		return view == obj;
	}
}

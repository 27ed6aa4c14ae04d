/*
 * Pages through the fixed list of ImageViews given to the constructor. Each page's view is added
 * to the container when the pager requests it and removed on destroy. The view itself serves as
 * the page key, which is why isViewFromObject compares by identity.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SplashImgAdapter extends PagerAdapter {
    private List<ImageView> ivs;
    private Context mContext;

	public SplashImgAdapter(Context mContext, List<ImageView> ivs) {
		this.mContext = mContext;
		this.ivs = ivs;
	}

	@Override
    public int getCount() {
        return ivs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(ivs.get(position));
        return ivs.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(ivs.get(position));
    }

}

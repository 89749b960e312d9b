/*
 * Shows a list of Card rows, each with a name, a date, a WebView loading the card's iframe_url,
 * and the same username text on every row. getView reuses recycled rows through a ViewHolder kept
 * in the view's tag. A tap on the row, or a touch lifted on its WebView, opens
 * OthercenterMathresultActivity with that card's ndid as "id".
 */
package com.ralmeria.othercenter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Card;

import java.util.List;

public class MathresultAdapter extends BaseAdapter{
    List<Card> list;
    Activity activity;
    LayoutInflater mInflater;
    String username;
    public MathresultAdapter(Activity activity, List<Card> list, String username) {
    	this.list = list;
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.username = username;
    }
    
    @Override
    public int getCount() {
    	return list.size();
    }
    @Override
    public Object getItem(int position) { 
    	return list.get(position);
    }
    @Override
    public long getItemId(int position) {
    	// Every row reports id 0, so handlers get the card by position from list instead.
    	return 0;
    }
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		// A new row is inflated only when there is no recycled view to reuse; its holder saves
		// later findViewById lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.communitycenter_othercenter_2_line, null);
			mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }else {
        	mViewHolder = (ViewHolder) convertView.getTag();
        }
		Card temp = list.get(position);
		mViewHolder.event_name.setText(temp.event_name);
		mViewHolder.dateline.setText(temp.dateline);
		// Runs on every bind, so a recycled row's WebView reloads with the URL of the card now
		// shown.
		mViewHolder.iframe_url.loadUrl(temp.iframe_url);
		mViewHolder.iframe_url.setScrollbarFadingEnabled(false);
		// Both listeners are set again on each bind, so a recycled row opens the card at its
		// current position.
		mViewHolder.iframe_url.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// open the detail only once per tap, not on every touch event
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Intent it = new Intent();
	    			it.setClass(activity, OthercenterMathresultActivity.class);
	    			it.putExtra("id", list.get(position).ndid);
	    			activity.startActivity(it);
				}
				// Returning true consumes every touch, so the WebView's own touch handling is
				// skipped.
				return true;
			}});
		convertView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent it = new Intent();
    			it.setClass(activity, OthercenterMathresultActivity.class);
    			it.putExtra("id", list.get(position).ndid);
    			activity.startActivity(it);
			}});
        return convertView;
	}
	
    class ViewHolder {
        WebView iframe_url;
        TextView event_name;
        TextView username;
        TextView dateline;
        public ViewHolder(View convertView) {
        	iframe_url = (WebView) convertView.findViewById(R.id.WebView1);
        	event_name = (TextView) convertView.findViewById(R.id.event_blog_subject);
        	username = (TextView) convertView.findViewById(R.id.event_blog_content);
            dateline = (TextView) convertView.findViewById(R.id.event_blog_dateline);
            // Set once per holder; every row shows the same name, so reuse needs no reset.
            username.setText(MathresultAdapter.this.username);
            iframe_url.requestFocus();
        }
    }
}

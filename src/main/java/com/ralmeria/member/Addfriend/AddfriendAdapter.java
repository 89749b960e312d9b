/*
 * Shows a list of Userinfo entries as grid cells with avatar, name and a follow control, reusing
 * cells through a ViewHolder kept in the view tag. Tapping the avatar opens OthercenterActivityNew
 * for that user.
 */
package com.ralmeria.member.Addfriend;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.othercenter.OthercenterActivityNew;
import com.ralmeria.tool.guanzhu_add;
import com.ralmeria.user.user;
import com.ralmeria.vo.Userinfo;

import java.util.List;

public class AddfriendAdapter extends BaseAdapter{
	

	
	LayoutInflater mInflater;
	
	List<Userinfo> list;
	
	Activity activity;
	
	public AddfriendAdapter(Activity activity,List<Userinfo> list){
		
		this.list=list;
		
		this.activity=activity;
		
		mInflater=LayoutInflater.from(activity);

	}
	@Override
	public int getCount() {
		
		// The list must be non-null; AddfriendActivity binds an adapter only to non-null lists.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// New cells are inflated once and their child lookups cached in a ViewHolder; recycled
		// cells reuse it.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.communitycenter_addfriend_line1, null);
			mViewHolder=new ViewHolder(convertView);		 
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder)convertView.getTag();
		}
		
		Userinfo temp =list.get(position);
		
		// Users already followed (is_guanzhu above 0) get a non-clickable fixed label; others get
		// a guanzhu_add built from the control, the signed-in uid and this user's uid.
		if(temp.is_guanzhu>0){
			
			mViewHolder.guanzhu.setClickable(false);
			mViewHolder.guanzhu.setText("已关注");	
		}else{
			mViewHolder.guanzhuAdd=new guanzhu_add(mViewHolder.guanzhu, user.my.uid, temp.uid, activity);
		}
		// Until the avatar has been fetched, the icon shows the loading picture, also in a reused
		// view.
		if(temp.touxiang!=null){
			mViewHolder.icon.setImageBitmap(temp.touxiang);
		}else{
			mViewHolder.icon.setImageResource(R.drawable.load);
		}
		mViewHolder.icon.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				Intent it=new Intent();
				it.setClass(activity,OthercenterActivityNew.class);
				// Reads the entry at click time; touxiang may still be null if its avatar has not
				// been fetched yet.
				it.putExtra("uid", list.get(position).uid);
				it.putExtra("name", list.get(position).realname);
				it.putExtra("touxiang", list.get(position).touxiang);
				activity.startActivity(it);
			}});
		mViewHolder.title.setText(temp.realname);
		
		return convertView;
	}

	class ViewHolder{
		public ImageView icon;
		public TextView title;
		public TextView guanzhu;
		public guanzhu_add guanzhuAdd;
		public ViewHolder(View convertView) {
			icon=(ImageView)convertView.findViewById(R.id.communitycenter_addfriend_line_icon);
			title=(TextView)convertView.findViewById(R.id.communitycenter_addfriend_line_title);
			guanzhu=(TextView)convertView.findViewById(R.id.communitycenter_addfriend_line_guanzhu);
		}
	}
	
}

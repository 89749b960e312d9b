/*
 * Binds Bloglist items to rows of one layout, whose look depends on picUrl and view_type. getView
 * reuses views through ViewHolder and sets every visibility it touches on each bind, so a recycled
 * row does not keep the last item's layout. Images come from item.pic when it is set, otherwise
 * from a placeholder drawable. The list is read by reference, so callers add items or pictures and
 * then call notifyDataSetChanged.
 */
package com.ralmeria.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Bloglist;

import java.util.List;

public class Event_blogAdapter extends BaseAdapter {
	List<Bloglist> list;
	LayoutInflater mInflater;

	public Event_blogAdapter(Context context, List<Bloglist> list) {
		this.list = list;
		mInflater = LayoutInflater.from(context);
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.mathcenter_3_1_line_new, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		Bloglist temp=list.get(position);
		mViewHolder.subject.setText(temp.subject);
		mViewHolder.content.setText(temp.content);
		mViewHolder.dateline.setText(temp.dateline);
		mViewHolder.replynum.setText(temp.replynum+"");
		// An empty picUrl hides the small picture and the large one, which a recycled row may show.
		if(tool.isStrEmpty(temp.picUrl)){
			mViewHolder.pic.setVisibility(View.GONE);
			mViewHolder.big.setVisibility(View.GONE);
			mViewHolder.mathTopView.setVisibility(View.VISIBLE);
		}else{
			mViewHolder.pic.setVisibility(View.VISIBLE);
			// "normal" shows the small picture beside the text; any other type shows the large
			// picture in place of the top block.
			if ("normal".equalsIgnoreCase(temp.view_type)) {
				mViewHolder.big.setVisibility(View.GONE);
				mViewHolder.mathTopView.setVisibility(View.VISIBLE);
				if(temp.pic != null){
					mViewHolder.pic.setImageBitmap(temp.pic);
				}else{
					mViewHolder.pic.setImageResource(R.drawable.load_small);
				}
			} else {
				mViewHolder.big.setVisibility(View.VISIBLE);
				mViewHolder.mathTopView.setVisibility(View.GONE);
				if ("pic".equalsIgnoreCase(temp.view_type)) {
					mViewHolder.subject.setVisibility(View.GONE);
				} else {
					mViewHolder.subject.setVisibility(View.VISIBLE);
				}
				if(temp.pic != null){
					mViewHolder.big.setImageBitmap(temp.pic);
				}else{
					mViewHolder.big.setImageResource(R.drawable.new_jiaodian);
				}
			}
		}
		// Sets text visibility by type: "pic" hides all four text views, "banner" keeps only
		// subject, and any other type shows all four. The comparison ignores case, and a null
		// view_type falls to the last case.
		if ("pic".equalsIgnoreCase(temp.view_type)) {
			mViewHolder.dateline.setVisibility(View.GONE);
			mViewHolder.content.setVisibility(View.GONE);
			mViewHolder.replynum.setVisibility(View.GONE);
			mViewHolder.subject.setVisibility(View.GONE);
		} else if("banner".equalsIgnoreCase(temp.view_type)){
			mViewHolder.dateline.setVisibility(View.GONE);
			mViewHolder.content.setVisibility(View.GONE);
			mViewHolder.replynum.setVisibility(View.GONE);
			mViewHolder.subject.setVisibility(View.VISIBLE);
		}else {
			mViewHolder.dateline.setVisibility(View.VISIBLE);
			mViewHolder.content.setVisibility(View.VISIBLE);
			mViewHolder.replynum.setVisibility(View.VISIBLE);
			mViewHolder.subject.setVisibility(View.VISIBLE);
		}
		// Scales the large picture to width user.w - 30 at the bitmap's aspect ratio; for example,
		// user.w 1110 and a 600×400 bitmap give 1080×720. This runs whenever pic is loaded, even
		// when big is hidden.
		if (temp.pic != null) {
			mViewHolder.big
					.setLayoutParams(new FrameLayout.LayoutParams(
							user.w - 30, (int) (temp.pic
									.getHeight() * 1.0F
									/ temp.pic.getWidth()
									* (user.w - 30))));
		}
		return convertView;
	}

	/**
	 * mathTopView is kept as a plain View because only its visibility is changed.
	 */
	class ViewHolder {
		View mathTopView;
		ImageView pic;
		ImageView big;
		TextView dateline;
		TextView content;
		TextView replynum;
		TextView subject;

		public ViewHolder(View convertView) {
			pic = (ImageView) convertView.findViewById(R.id.event_blog_pic);
			dateline = (TextView) convertView
					.findViewById(R.id.event_blog_dateline);
			content = (TextView) convertView
					.findViewById(R.id.event_blog_content);
			replynum = (TextView) convertView
					.findViewById(R.id.event_blog_replynum);
			subject = (TextView) convertView
					.findViewById(R.id.event_blog_subject);
			big = (ImageView) convertView.findViewById(R.id.big);
			mathTopView = convertView.findViewById(R.id.math_top);
		}
	}
}

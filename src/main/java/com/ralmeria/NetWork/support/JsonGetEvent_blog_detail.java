/*
 * Reads one blog post and a short list of related posts after JsonGet.general validates the reply.
 * Post fields come from detail_data.detail_info; blog_list is read from detail_data itself,
 * alongside detail_info. pic_list and blog_list are always non-null lists, possibly empty.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Bloglist;
import com.ralmeria.vo.EventBlogDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetEvent_blog_detail {

	public static EventBlogDetail getData(String JSONString) throws NetWorkError{
		try {
			JsonGet.general(JSONString);
			
			JSONObject j = new JSONObject(JSONString);
			EventBlogDetail detail = new EventBlogDetail();
			
			// Both objects are reached with the lenient getters, and every field below falls back
			// to 0 or "" when missing.
			JSONObject jo = j.optJSONObject("detail_data");
			JSONObject detail_info = jo.optJSONObject("detail_info");
			detail.blogid = detail_info.optInt("blogid");
			detail.uid = detail_info.optInt("uid");
			detail.username = detail_info.optString("username");
			detail.subject = detail_info.optString("subject");
			detail.viewnum = detail_info.optInt("viewnum");
			detail.replynum = detail_info.optInt("replynum");
			detail.hot = detail_info.optInt("hot");
			detail.dateline = detail_info.optString("dateline");
			detail.noreply = detail_info.optInt("noreply");
			detail.sharetimes = detail_info.optInt("sharetimes");
			// picUrl holds the single "pic" value; the picture list below is kept separately.
			detail.picUrl = detail_info.optString("pic");
			
			detail.content = detail_info.optString("content");
			
			// Created before the check, so callers get an empty list rather than null when there
			// are no pictures.
			detail.pic_list = new ArrayList<String>();
			
			if(!tool.isStrEmpty(detail_info.optString("pic_list"))){
				JSONArray pic_list = detail_info.optJSONArray("pic_list");
				for(int i=0; i<pic_list.length(); i++){
					JSONObject temp = pic_list.optJSONObject(i);
					// Each pic_list element is an object whose "pic" value is added in order.
					detail.pic_list.add(temp.optString("pic"));
				}
			}
			
			// Also created up front, so it is empty rather than null when there are no related
			// posts.
			detail.blog_list = new ArrayList<Bloglist>();
			
			// A missing or JSON null blog_list reads as "" or the text "null" here and is skipped.
			if(!tool.isStrEmpty(jo.optString("blog_list"))){
				JSONArray blog_list = jo.optJSONArray("blog_list");
				for(int k=0; k<blog_list.length(); k++){
					JSONObject jo1 = blog_list.optJSONObject(k);
					Bloglist temp1 = new Bloglist();
					// Only id, subject and date are kept for each related post.
					temp1.blogid = jo1.optInt("blogid");
					temp1.subject = jo1.optString("subject");
					temp1.dateline = jo1.optString("dateline");
					detail.blog_list.add(temp1);
				}
			}
			
			return detail;
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetEvent_blog_detail.class.toString(), e.getMessage());
			// The failure is logged through mDebugTool before null is returned.
			return null;
		}
	}
}

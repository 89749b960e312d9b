/*
 * Clickable text span that opens a blog link in the in-app news detail screen and sends any other
 * address to AddActivity as a "url" extra. It draws the link in the paint's link colour with no
 * underline.
 */
package com.ralmeria.play.add.LinkText;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralmeria.AdView.AddActivity;
import com.ralmeria.news.NewsDetailActivity;

/**
 * 新闻链接点击
 */
public class mClickableSpan extends ClickableSpan { 
	private String link; 
	private Context context;
	
	public mClickableSpan(Context _context,String link){ 
		super(); 
		this.context = _context;
		this.link = link;
	} 
	
	@Override 
	public void onClick(View widget){
		String temp=link.replace("http://www.portal.example/blog-", "");
		// replace() shortens the string only if the blog prefix occurs somewhere in the link, so a
		// length change marks a link to this site.
		if(temp.length()!=link.length())
		{
			//本站新闻
			String idStr = link.substring(link.lastIndexOf("-")+1, link.lastIndexOf("."));
			// The id is the text between the last '-' and the last '.'; for example
			// ".../blog-12-345.html" gives 345. A non-numeric piece makes parseInt throw
			// NumberFormatException.
			int blogid = Integer.parseInt(idStr);
			Intent it = new Intent();
			it.setClass(context, NewsDetailActivity.class);
			it.putExtra("title", "");
			it.putExtra("blogid", blogid);
			context.startActivity(it);
		}else{
			//其他站
			Intent it = new Intent();
			it.putExtra("url", link);
			it.setClass(context, AddActivity.class);
			context.startActivity(it);
		}
	} 
	
	@Override 
	public void updateDrawState(TextPaint ds) {
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	} 
}

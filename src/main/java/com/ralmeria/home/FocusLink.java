/*
 * Sends a tapped banner ad or a featured event to the screen it points at by starting an activity
 * from the given one. focus_link checks the ad's URL first, then matches ad_action
 * case-insensitively against fixed action names, passing ad_action_id parsed as an int or, for
 * field intros, a number chosen from the id. zhutui_link does the same for an Event with
 * event_go_action and event_go_value, and opens the event's own detail screen when the action
 * counts as empty. A non-empty action that matches no name shows a toast instead of navigating.
 */
package com.ralmeria.home;

import android.app.Activity;
import android.content.Intent;

import com.ralmeria.AdView.AddActivity;
import com.ralmeria.NetWork.Method;
import com.ralmeria.R;
import com.ralmeria.club.HomeClubActivity;
import com.ralmeria.game.GameApplyDetailActivity;
import com.ralmeria.game.ScoreLive.ScoreLiveDetailActivity;
import com.ralmeria.news.NewsDetailActivity;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Ad;
import com.ralmeria.vo.Event;

public class FocusLink {
	public static void focus_link(Activity a, Ad ad) {
		
		// A non-empty event_url wins over ad_action, so an ad carrying both opens the web page.
		if (!tool.isStrEmpty(ad.event_url)) {
			a.startActivity(new Intent(a, AddActivity.class).putExtra("url", ad.event_url));
		} else if (ad.ad_action.equalsIgnoreCase("event_detail")) {
			// Integer.parseInt throws NumberFormatException when ad_action_id is not a whole
			// number, such as "12a", and nothing here catches it.
			a.startActivity(new Intent(a, ScoreLiveDetailActivity.class).putExtra("sid", Integer.parseInt(ad.ad_action_id)));
		} else if (ad.ad_action.equalsIgnoreCase("news_detail")) {
			a.startActivity(new Intent(a, NewsDetailActivity.class).putExtra("blogid", Integer.parseInt(ad.ad_action_id)));
		} else if (ad.ad_action.equalsIgnoreCase("event_apply")) {
			a.startActivity(new Intent(a, GameApplyDetailActivity.class).putExtra("event_id", Integer.parseInt(ad.ad_action_id)));
		} else if (ad.ad_action.equalsIgnoreCase("field_intro")) {
			// current is sent as the "current" extra: golf 0, hotel 1, huisuo 2, meet 3, other 4;
			// an id matching none of them keeps 0, the same as golf.
			int current = 0;
			if (ad.ad_action_id.equalsIgnoreCase(Method.field_type.field_golf)) {
				current = 0;
			} else if (ad.ad_action_id.equalsIgnoreCase(Method.field_type.field_hotel)) {
				current = 1;
			} else if (ad.ad_action_id.equalsIgnoreCase(Method.field_type.field_huisuo)) {
				current = 2;
			} else if (ad.ad_action_id.equalsIgnoreCase(Method.field_type.field_meet)) {
				current = 3;
			} else if (ad.ad_action_id.equalsIgnoreCase(Method.field_type.field_other)) {
				current = 4;
			}
			a.startActivity(new Intent(a, HomeClubActivity.class).putExtra("current", current));
		} else if (!tool.isStrEmpty(ad.ad_action)) {
			mToast.show(a, a.getResources().getString(R.string.home_focusLink));
		}
	}
	
	public static void zhutui_link(Activity a, Event event) {
		
		// A null event shows the loading toast and opens nothing.
		if(event == null){
			mToast.loading(a);
		}else{
			// The "url" action passes event_go_value unchanged to the web screen, while the other
			// actions parse it as an int.
			if (event.event_go_action.equalsIgnoreCase("url")) {
				a.startActivity(new Intent(a, AddActivity.class).putExtra("url", event.event_go_value));
			} else if (event.event_go_action.equalsIgnoreCase("news_detail")) {
				a.startActivity(new Intent(a, NewsDetailActivity.class).putExtra("blogid", Integer.parseInt(event.event_go_value)));
			} else if (event.event_go_action.equalsIgnoreCase("event_detail")) {
				a.startActivity(new Intent(a, ScoreLiveDetailActivity.class).putExtra("sid", Integer.parseInt(event.event_go_value)));
			} else if (event.event_go_action.equalsIgnoreCase("event_apply")) {
				a.startActivity(new Intent(a, GameApplyDetailActivity.class).putExtra("event_id", Integer.parseInt(event.event_go_value)));
			} else if (!tool.isStrEmpty(event.event_go_action)) {
				mToast.show(a, a.getResources().getString(R.string.home_focusLink));
			} else {//event_detail
				// With an empty action the event opens its own score detail using event_id, which
				// needs no parsing.
				a.startActivity(new Intent(a, ScoreLiveDetailActivity.class).putExtra("sid", event.event_id));
			}
		}
		
	}
}

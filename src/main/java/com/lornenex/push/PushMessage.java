/*
 * Plain holder of public fields for one pushed message; it has no behaviour, so other code fills
 * and reads every field.
 */
package com.lornenex.push;

/**
 * One message of push_msg_list: message_id is the notification id and the newest-seen mark,
 * n_title/n_content the notification texts, action/id/title the extras for NotifReciver.
 */
public class PushMessage {

	public int message_id;
	public String n_title;
	public String n_content;
	public String action;
	public int id;
	public String title;

}

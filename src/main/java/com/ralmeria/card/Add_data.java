/*
 * Server reply to add_friend: a message to display and the new friend's id.
 */
package com.ralmeria.card;

public class Add_data {
	public String message;
	public int id;
}

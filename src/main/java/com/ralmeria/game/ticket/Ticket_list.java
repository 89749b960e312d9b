/*
 * Apply state and ticket choices for one event; list order matches the second spinner.
 */
package com.ralmeria.game.ticket;

import java.util.List;

public class Ticket_list {
	public int apply_status;
	public String apply_message;
	public String apply_pic;
	public String ticket_name;
	public List<Ticket> list;
}

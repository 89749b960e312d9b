/*
 * Outcome of an application; a non-empty url means a granted ticket.
 */
package com.ralmeria.game.ticket;

public class Ticket_result {
	public String message;
	public String url;
	public String ticket_name;
}

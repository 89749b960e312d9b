/*
 * One selectable ticket kind, read from an entry in list_data.
 */
package com.ralmeria.game.ticket;

public class Ticket {
  public int ticket_id;
  public String ticket_name;
  public String ticket_type;
  public boolean company_flag = false;
}

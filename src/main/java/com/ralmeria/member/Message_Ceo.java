/*
 * A plain holder that pairs a photo string with a list of DirectMessage records.
 */
package com.ralmeria.member;

import com.ralmeria.vo.DirectMessage;

import java.util.List;

public class Message_Ceo {
    public String photo;
    public List<DirectMessage> list;
}

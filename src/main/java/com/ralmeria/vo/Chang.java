/*
 * Serializable pair of course type and par text, carried in Field.chang.
 */
package com.ralmeria.vo;

import java.io.Serializable;

public class Chang implements Serializable {
	private static final long serialVersionUID = -2119264457405094414L;
	
	
	
	
	
	public String coursetype;
	public String par;

}

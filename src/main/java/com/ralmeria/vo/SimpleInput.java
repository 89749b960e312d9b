/*
 * Holds a qiudonghao and biaozhungan pair as two strings, and the int constructor turns its number
 * into text.
 */
package com.ralmeria.vo;

public class SimpleInput {
	
	public SimpleInput(){
		
	}

	public SimpleInput(String qiudonghao,String biaozhungan){
		this.qiudonghao=qiudonghao;
		this.biaozhungan=biaozhungan;
	}
	
	/**
	 * Converts by string concatenation, so 4 becomes "4" and -1 becomes "-1".
	 */
	public SimpleInput(String qiudonghao,int biaozhungan){
		this.qiudonghao=qiudonghao;
		this.biaozhungan=biaozhungan+"";
	}
	
	public String qiudonghao;
	public String biaozhungan;

}

/*
 * Holds a double, its float cast and its String.valueOf text; the no-argument constructor leaves
 * text null.
 */
package com.welnovel.apps.drawanangle.draw;

public class NumberValue {
	public double value;
	public float floatValue;
	public String text;
	
	public NumberValue(){}
	
	public NumberValue (double value){
		this.value = value;
		this.floatValue = (float) value;
		this.text = String.valueOf(value);
	}
	
	
	
	
}

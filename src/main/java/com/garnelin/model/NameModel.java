/*
 * Public-field data holder filled from the naming API's JSON. MakeNameService derives StanzaHtml
 * and rewrites Name, and NameListView overwrites LastName, Stanza and Title.
 */
package com.garnelin.model;

public class NameModel {
	public String Name;
	public String Author;
	public String LastName;
	public String Title;
	public String Dynasty;
	public String PinYin;
	public String PYM;
	public String Stanza;
	public String StanzaHtml; // 带html标签诗句
	public float Score;
	public int Rating;
	public String Meaning;
	public String Type;
	public String Fate;
	public String WuXing;
	public String BianGua;
	public String BenGua;
	public String HuGua;
	public String ItemProperty;
	public int Sex;
	public String FirstName;
	public String LastPinYin; // 名pinyin
	public String FirstPinYin; // 姓pinyin
}

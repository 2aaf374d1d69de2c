/*
 * A scheme holding a url and an action, both inherited, plus a company and three zone ids. Its
 * only constructor sets all six fields at once.
 */
package com.jalsalia.vshhc.base.model;

/***
 * model对应  CORP =========company, zoneId, zoneId1, zoneId2
 */
public class CorpScheme extends HomeScheme {
		
		public String company;
		public String zoneId;
		public String zoneId1;
		public String zoneId2;
		
		public CorpScheme(String url, String action, String company, String zoneId, String zoneId1, String zoneId2) {
			// Runs HomeScheme's default constructor, which leaves every inherited field null
			// before the assignments below.
			super();
			this.url = url;
			this.action = action;
			this.company = company;
			this.zoneId = zoneId;
			this.zoneId1 = zoneId1;
			this.zoneId2 = zoneId2;
		}
		
		
	}

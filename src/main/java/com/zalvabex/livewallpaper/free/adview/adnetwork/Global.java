/*
 * Holds shared static strings that other classes read: store page addresses, ad unit identifiers
 * and the addresses of two remote XML config files. None are final, so any class can reassign one
 * at runtime.
 */
package com.zalvabex.livewallpaper.free.adview.adnetwork;

public class Global {
	public static String moreapplink = "https://play.google.com/store/apps/developer?id=SampleDeveloper";
	/**
	 * Ends with an empty id parameter, so a package name must be appended to form a full details
	 * address.
	 */
	public static String applink = "https://play.google.com/store/apps/details?id=";
	public static String banner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String banner1 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String interstial = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String HelptodeveloperURL="http://app-host.example/config/helptodev.xml";
	public static String TicktostartURL="http://app-host.example/config/ticktostart.xml";
	public static String link1 ="playstore.com";
	public static String link2 ="playstore.com";
	public static String link3 ="playstore.com";
	public static String link4 ="playstore.com";
	public static String link5 ="playstore.com";
}

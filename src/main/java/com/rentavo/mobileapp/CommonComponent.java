/*
 * Holds one mutable static URL that the vendor page loads when it is created.
 */
package com.rentavo.mobileapp;

public class CommonComponent {
	static String redirectURL = "";
}

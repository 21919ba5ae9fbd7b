package com.rentavo.mobileapp;

public class CommonCoponnent {
	static String redirectURL = "";
}

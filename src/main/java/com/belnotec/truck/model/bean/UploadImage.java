/*
 * Pairs two strings, bac and path, both settable later.
 */
package com.belnotec.truck.model.bean;

public class UploadImage {
	 private String bac;
	 private String path;
	/**
	 * Declaring this constructor removes the implicit no-argument one, so both values must be
	 * supplied at creation.
	 */
	public UploadImage(String bac, String path) {
		super();
		this.bac = bac;
		this.path = path;
	}
	public String getBac() {
		return bac;
	}
	public void setBac(String bac) {
		this.bac = bac;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	 
	 
}

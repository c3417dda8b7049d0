/*
 * Holds a stream's name and whether it should be recorded. Recording stays false until setRecord
 * is called, and the no-argument constructor leaves the name null.
 */
package com.norvanix.fpwcsapi.session;

import com.norvanix.fpwcsapi.bean.CustomObject;

public class AbstractStreamOptions extends CustomObject {
	private String name;
	private boolean record = false;

	public AbstractStreamOptions(String name) {
		this.name = name;
	}

	public AbstractStreamOptions() {
		super();
	}

	public String getName() {
		return name;
	}

	public boolean isRecord() {
		return record;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRecord(boolean record) {
		this.record = record;
	}
}

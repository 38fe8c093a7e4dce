/*
 * Plain holder for one word's title and definition; both stay null until set, and the setters do
 * no checks.
 */
package com.syledor.lawGuide.data;

/**
 * One dictionary word: its title and its definition.
 */
public class WordData {
	private String _title;
	private String _content;

	public String get_title() {
		return _title;
	}

	public void set_title(String _title) {
		this._title = _title;
	}

	public String get_content() {
		return _content;
	}

	public void set_content(String _content) {
		this._content = _content;
	}
}

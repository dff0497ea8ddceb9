package com.solrono.doctor.module.db.table;

import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;

import unnamed.DbTable;

/**
 * One dictionary item (字典), kept by its category.
 */
@DbTable(name = TableName.TABLE_DICTIONARY)
public class TableDictionary {
	private String category;
	private String text;
	private String value;

	/**
	 * Used by the database when it reads a row back.
	 */
	public TableDictionary() {
	}

	/**
	 * Copies category, text and value of the item.
	 */
	public TableDictionary(DictionaryTypeBean dictionaryType) {
		this.category = dictionaryType.category;
		this.text = dictionaryType.text;
		this.value = dictionaryType.value;
	}

	public String getCategory() {
		return category;
	}

	public String getText() {
		return text;
	}

	public String getValue() {
		return value;
	}
}

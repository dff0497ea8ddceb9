package com.solrono.doctor.module.db.table;

import unnamed.DbTable;

/**
 * A stored advert (广告).
 */
@DbTable(name = TableName.ADVERTINFO)
public class TableAdvertInfo {
	private String id;
	private String name;
	private String imageLink;
	private String imageUrl;

	/**
	 * Leaves every field null; rows are read back by the database.
	 */
	public TableAdvertInfo() {
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImageLink() {
		return imageLink;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}

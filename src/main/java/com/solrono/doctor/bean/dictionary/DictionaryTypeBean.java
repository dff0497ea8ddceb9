package com.solrono.doctor.bean.dictionary;

import com.solrono.doctor.module.db.table.TableDictionary;

/**
 * 字典项(dict/list 返回的一条): text 为显示名称, value 为提交给服务器的值,
 * category 为所属字典类别(如 job_title、identity_type), 本地缓存按它分类存取.
 */
public class DictionaryTypeBean {
	public String category;
	public String text;
	public String value;

	/**
	 * Kept because declaring the row constructor removes the implicit no-arg one.
	 */
	public DictionaryTypeBean() {
	}

	/**
	 * Copies category, text and value from the stored dictionary row.
	 */
	public DictionaryTypeBean(TableDictionary tableDictionary) {
		this.category = tableDictionary.getCategory();
		this.text = tableDictionary.getText();
		this.value = tableDictionary.getValue();
	}
}

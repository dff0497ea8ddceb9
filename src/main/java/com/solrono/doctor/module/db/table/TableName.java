/*
 * Table-name constants; TableSystemConfig uses TABLE_SYSTEMCONFIG as the name in its @DbTable
 * annotation.
 */
package com.solrono.doctor.module.db.table;

public interface TableName {
	String TABLE_USERINFO="table_userinfo";
	String TABLE_SYSTEMCONFIG="table_systemconfig";
	String TABLE_DICTIONARY="table_dictionary";//字典
	String TABLE_ORGANIZATIONINFO="table_organization";//所属组织机构
	String CHATTINGRECORDS="chattingrecords";//聊天记录
	String ADVERTINFO="advertinfo";//广告
	String VOIP_ACCOUNT_INFO="voip_account";
}

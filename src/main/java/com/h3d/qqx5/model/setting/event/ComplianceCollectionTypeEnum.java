/*
 * Kinds of compliance collection, with ordinals 0 to 3 in declaration order.
 */
package com.h3d.qqx5.model.setting.event;

public enum ComplianceCollectionTypeEnum {
	ECCT_Login,
	ECCT_Portrait,
	ECCT_Name,
	ECCT_Create;
	
}

/*
 * Maps integer codes to bundle key names with a switch. Code 2 and any code not listed return an
 * empty string, not null.
 */
package com.android.administrator.shawbeframe.util;

/**
 * （key - value）所对应的key
 */
public class BundleKeys {

	/**
	 * 获取key的名字
     *
	 * @param key key 的编号
	 * @return {@link String}
     */
	public static String getKeyName(int key) {
		String name = "";
		switch (key) {
			case 0:	name = "keyBundle";			break;
			case 1:	name = "keyFragmentName";	break;

			case 3:	name = "key_fragment_tag";	break;
			case 4:	name = "key_user_id";		break;
			case 5:	name = "key_user_phone";	break;
			case 6:	name = "key_role_type";		break;
			case 7:	name = "key_is_first";		break;
			case 8:	name = "key_is_open";		break;
			case 9:	name = "key_is_cur_version";break;
		}
		return name;
	}
}

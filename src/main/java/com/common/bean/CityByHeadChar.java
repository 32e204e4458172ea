package com.common.bean;

import java.util.HashMap;
import java.util.List;

/**
 * 按首字母分组的城市：key 为大写首字母，value 为该字母下的城市行 [code, parentCode, name]
 */
public class CityByHeadChar extends HashMap<String, List<List<String>>> {
}

package com.common.bean;

/**
 * 分页信息（付费相关列表），字段与 Pager 相同
 */
public class Pagerpay extends Pager {
}

package com.altanex.dao.entity;

/**
 * 招聘信息
 */
public class CustomerBusinessRecruit {
}

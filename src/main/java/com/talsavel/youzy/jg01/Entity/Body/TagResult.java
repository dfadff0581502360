package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 学生画像标签
 */
public class TagResult {
}

package com.talsavel.youzy.jg01.Entity;

/**
 * 热修复补丁信息
 */
public class Andfix {
}

/*
 * Root holder whose public all list carries the top-level CategoryLevel1 nodes.
 */
package com.zenbelia.mall.bean;

import java.util.List;

/**
 * describe: 全部分类的实体类
 **/
public class Categorys {

    public List<CategoryLevel1> all;
}

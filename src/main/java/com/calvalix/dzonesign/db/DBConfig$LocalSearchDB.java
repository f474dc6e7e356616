package com.calvalix.dzonesign.db;

/**
 * 本地检索数据库
 */
public class DBConfig$LocalSearchDB {
}

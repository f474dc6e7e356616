/*
 * Declares an empty class with no fields or methods, so it holds no state.
 */
package com.calvalix.dzonesign.db;

public class DBConfig$HttpDocumentDB {
}

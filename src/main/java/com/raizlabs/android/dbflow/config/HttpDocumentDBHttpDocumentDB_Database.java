/*
 * Describes one DBFlow database: the constructor registers the HttpDocumentBean table adapter with
 * the given holder, and the overrides link it to DBConfig.HttpDocumentDB, name its file
 * dzonesign_http.db at version 1, and turn off foreign keys, backup and consistency checks.
 */
package com.raizlabs.android.dbflow.config;

import com.calvalix.dzonesign.db.DBConfig;
import com.calvalix.dzonesign.db.HttpDocumentBean_Table;

public final class HttpDocumentDBHttpDocumentDB_Database extends DatabaseDefinition{

  public HttpDocumentDBHttpDocumentDB_Database(DatabaseHolder holder) {
    // Adding the adapter here ties that table to this database as the holder builds it.
    addModelAdapter(new HttpDocumentBean_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return DBConfig.HttpDocumentDB.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "dzonesign_http.db";
  }

  @Override
  public final int getDatabaseVersion() {
    // SQLite compares this number with the one stored in the file to decide whether an upgrade
    // runs.
    return 1;
  }

}

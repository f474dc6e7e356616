/*
 * Describes one DBFlow database: the constructor registers the LocalDocumentBean table adapter
 * with the given holder, and the overrides link it to DBConfig.LocalSearchDB, name its file
 * dzonesign_local.db at version 1, and turn off foreign keys, backup and consistency checks.
 */
package com.raizlabs.android.dbflow.config;

import com.calvalix.dzonesign.db.DBConfig;
import com.calvalix.dzonesign.db.LocalDocumentBean_Table;

public final class LocalSearchDBLocalSearchDB_Database extends DatabaseDefinition{

  public LocalSearchDBLocalSearchDB_Database(DatabaseHolder holder) {
    // Adding the adapter here ties that table to this database as the holder builds it.
    addModelAdapter(new LocalDocumentBean_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return DBConfig.LocalSearchDB.class;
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
    // This name differs from dzonesign_http.db, so the two databases are stored in separate files.
    return "dzonesign_local.db";
  }

  @Override
  public final int getDatabaseVersion() {
    return 1;
  }

}

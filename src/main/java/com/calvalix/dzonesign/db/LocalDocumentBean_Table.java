/*
 * Maps LocalDocumentBean to the SQLite table LocalDocumentBean through DBFlow's ModelAdapter,
 * covering only three columns: id (from recordId), documentName and documentPath. Every SQL string
 * and bind method lists them in that order. The primary key id drives delete, update, exists and
 * the primary clause. A loaded row fills just these three fields, leaving content, thumbnail,
 * contacts and the rest at the defaults of a new bean.
 */
package com.calvalix.dzonesign.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class LocalDocumentBean_Table extends ModelAdapter<LocalDocumentBean> {
/**
 * Specifies the {@link Property} to be used for accessing columns on the corresponding database table.
 */
  public static final Property<String> recordIdProperty = new Property<String>(LocalDocumentBean.class, "id");

  public static final Property<String> documentNameProperty = new Property<String>(LocalDocumentBean.class, "documentName");

  public static final Property<String> documentPathProperty = new Property<String>(LocalDocumentBean.class, "documentPath");

  /**
   * Only three properties exist, so the bean's other fields can never appear in a query built from
   * this table.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {recordIdProperty,documentNameProperty,documentPathProperty};

  @Override
  public final Class<LocalDocumentBean> getModelClass() {
    return LocalDocumentBean.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting lets callers pass either documentName or `documentName`. Any other name,
    // documentContent included, reaches the default branch and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return recordIdProperty;
      }
      case "`documentName`": {
        return documentNameProperty;
      }
      case "`documentPath`": {
        return documentPathProperty;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public LocalDocumentBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final String getTableName() {
    return "`LocalDocumentBean`";
  }

  @Override
  public final LocalDocumentBean newInstance() {
    // Used when loading rows, so the unmapped fields start as null on every loaded bean.
    return new LocalDocumentBean();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LocalDocumentBean`(`id`,`documentName`,`documentPath`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key on id makes a second row with the same recordId conflict. IF NOT EXISTS
    // keeps the statement harmless on later opens.
    return "CREATE TABLE IF NOT EXISTS `LocalDocumentBean`(`id` TEXT, `documentName` TEXT, `documentPath` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LocalDocumentBean` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // There are four placeholders: three for SET and the last for WHERE.
    return "UPDATE `LocalDocumentBean` SET `id`=?,`documentName`=?,`documentPath`=? WHERE `id`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LocalDocumentBean model,
      int start) {
    // Positions start+1 to start+3 follow the insert query's column order, and a null field binds
    // SQL NULL.
    statement.bindStringOrNull(start + 1, model.recordId);
    statement.bindStringOrNull(start + 2, model.documentName);
    statement.bindStringOrNull(start + 3, model.documentPath);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LocalDocumentBean model) {
    values.put("`id`", model.recordId);

    values.put("`documentName`", model.documentName);

    values.put("`documentPath`", model.documentPath);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LocalDocumentBean model) {
    statement.bindStringOrNull(1, model.recordId);

    statement.bindStringOrNull(2, model.documentName);

    statement.bindStringOrNull(3, model.documentPath);

    // The fourth value is recordId again, so the WHERE targets the row the model currently names;
    // changing recordId in memory first moves the update to another row.
    statement.bindStringOrNull(4, model.recordId);

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LocalDocumentBean model) {
    statement.bindStringOrNull(1, model.recordId);

  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LocalDocumentBean model) {
    // Reads by column name and touches only these three fields; the rest of the bean is not read
    // from the row.
    model.recordId = cursor.getStringOrDefault("id");
    model.documentName = cursor.getStringOrDefault("documentName");
    model.documentPath = cursor.getStringOrDefault("documentPath");
  }

  @Override
  public final boolean exists(LocalDocumentBean model, DatabaseWrapper wrapper) {
    // True when a row with this recordId is counted, whatever the name and path hold.
    return SQLite.selectCountOf()
    .from(LocalDocumentBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LocalDocumentBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The single condition is id = recordId, which ties exists to the primary key alone.
    clause.and(recordIdProperty.eq(model.recordId));
    return clause;
  }
}

/*
 * Maps HttpDocumentBean objects to and from the SQLite table HttpDocumentBean through the DBFlow
 * ModelAdapter contract. Static Property objects name the five columns. The SQL strings and the
 * bind methods must all list them in one fixed order: id, documentId, documentPath,
 * documentStatus, otherName. The field recordId is stored in column id, the primary key, so
 * delete, update, exists and the primary clause all select rows by recordId. Reading a row fills
 * the same five fields back from a cursor by column name.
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

public final class HttpDocumentBean_Table extends ModelAdapter<HttpDocumentBean> {
/**
 * Specifies the {@link Property} to be used for accessing columns on the corresponding database table.
 */
  public static final Property<String> recordIdProperty = new Property<String>(HttpDocumentBean.class, "id");

  public static final Property<String> documentIdProperty = new Property<String>(HttpDocumentBean.class, "documentId");

  public static final Property<String> documentPathProperty = new Property<String>(HttpDocumentBean.class, "documentPath");

  public static final Property<String> documentStatusProperty = new Property<String>(HttpDocumentBean.class, "documentStatus");

  public static final Property<String> otherNameProperty = new Property<String>(HttpDocumentBean.class, "otherName");

  /**
   * This order matches the insert, update and creation SQL, so adding a column means changing all
   * of them and every bind method together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {recordIdProperty,documentIdProperty,documentPathProperty,documentStatusProperty,otherNameProperty};

  @Override
  public final Class<HttpDocumentBean> getModelClass() {
    return HttpDocumentBean.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting lets callers pass either id or `id`, and both match the first case; the field name
    // recordId matches none.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return recordIdProperty;
      }
      case "`documentId`": {
        return documentIdProperty;
      }
      case "`documentPath`": {
        return documentPathProperty;
      }
      case "`documentStatus`": {
        return documentStatusProperty;
      }
      case "`otherName`": {
        return otherNameProperty;
      }
      default: {
        // Any name outside the five columns ends here, so a wrong name fails at once instead of
        // producing SQL for a missing column.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public HttpDocumentBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final String getTableName() {
    return "`HttpDocumentBean`";
  }

  @Override
  public final HttpDocumentBean newInstance() {
    return new HttpDocumentBean();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HttpDocumentBean`(`id`,`documentId`,`documentPath`,`documentStatus`,`otherName`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every open without error, and the primary key on id makes a
    // second row with the same recordId conflict.
    return "CREATE TABLE IF NOT EXISTS `HttpDocumentBean`(`id` TEXT, `documentId` TEXT, `documentPath` TEXT, `documentStatus` TEXT, `otherName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HttpDocumentBean` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // There are six placeholders: five for the SET list and a sixth for the WHERE, and
    // bindToUpdateStatement fills both the first and the last from recordId.
    return "UPDATE `HttpDocumentBean` SET `id`=?,`documentId`=?,`documentPath`=?,`documentStatus`=?,`otherName`=? WHERE `id`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HttpDocumentBean model,
      int start) {
    // Indexes are 1-based and shifted by start. With start 0 the values land in placeholders 1 to
    // 5 of the insert query, and a null field binds SQL NULL.
    statement.bindStringOrNull(start + 1, model.recordId);
    statement.bindStringOrNull(start + 2, model.documentId);
    statement.bindStringOrNull(start + 3, model.documentPath);
    statement.bindStringOrNull(start + 4, model.documentStatus);
    statement.bindStringOrNull(start + 5, model.otherName);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HttpDocumentBean model) {
    values.put("`id`", model.recordId);

    values.put("`documentId`", model.documentId);

    values.put("`documentPath`", model.documentPath);

    values.put("`documentStatus`", model.documentStatus);

    values.put("`otherName`", model.otherName);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HttpDocumentBean model) {
    statement.bindStringOrNull(1, model.recordId);

    statement.bindStringOrNull(2, model.documentId);

    statement.bindStringOrNull(3, model.documentPath);

    statement.bindStringOrNull(4, model.documentStatus);

    statement.bindStringOrNull(5, model.otherName);

    // Binding recordId again as the WHERE value makes the update hit the row the model currently
    // names. If recordId was changed in memory, a different row is hit, or none.
    statement.bindStringOrNull(6, model.recordId);

  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HttpDocumentBean model) {
    statement.bindStringOrNull(1, model.recordId);

  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HttpDocumentBean model) {
    // Values are looked up by column name, so the cursor's column order does not matter.
    model.recordId = cursor.getStringOrDefault("id");
    model.documentId = cursor.getStringOrDefault("documentId");
    model.documentPath = cursor.getStringOrDefault("documentPath");
    model.documentStatus = cursor.getStringOrDefault("documentStatus");
    model.otherName = cursor.getStringOrDefault("otherName");
  }

  @Override
  public final boolean exists(HttpDocumentBean model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary clause, so the answer depends only on recordId and not on
    // the other four fields.
    return SQLite.selectCountOf()
    .from(HttpDocumentBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HttpDocumentBean model) {
    // The clause holds the single condition id = recordId, and exists uses it to find this model's
    // row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(recordIdProperty.eq(model.recordId));
    return clause;
  }
}

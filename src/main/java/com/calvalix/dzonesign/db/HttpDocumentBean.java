/*
 * Holds one row of the HttpDocumentBean table as five public string fields, which
 * HttpDocumentBean_Table reads and writes, storing recordId in the column named id.
 */
package com.calvalix.dzonesign.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class HttpDocumentBean extends BaseModel {

    /**
     * 记录id
     */
    public String recordId;
    /**
     * 文档id
     */
    public String documentId;
    /**
     * 文档路径
     */
    public String documentPath;
    /**
     * 文档状态
     */
    public String documentStatus;
    /**
     * 其它
     */
    public String otherName;
}

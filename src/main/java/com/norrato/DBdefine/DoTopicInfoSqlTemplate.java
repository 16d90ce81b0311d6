/*
 * Binds a SQLiteTemplate to the default product database helper, with its writes serialized on
 * AppDatabaseHelper.LOCK.
 */
package com.norrato.DBdefine;

import android.content.Context;

public class DoTopicInfoSqlTemplate extends SQLiteTemplate {

    public DoTopicInfoSqlTemplate() {
        super(AppDatabaseHelper.getDefault(), AppDatabaseHelper.LOCK);
    }

    public DoTopicInfoSqlTemplate(Context context) {
        this();
    }
}

package org.seamless.util.dbunit;

import org.dbunit.database.IDatabaseConnection;

/**
 * Disables MySQL foreign key checks in a and re-enables them in h; a plain SET changes only this
 * connection's session.
 */
public abstract class c_2 extends a_2 {

    // Turns MySQL foreign key checks off
    @Override
    protected void a(IDatabaseConnection connection) {
        try {
            connection.getConnection().prepareStatement("set foreign_key_checks=0").execute();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    // Turns MySQL foreign key checks back on
    @Override
    protected void h(IDatabaseConnection connection) {
        try {
            connection.getConnection().prepareStatement("set foreign_key_checks=1").execute();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}

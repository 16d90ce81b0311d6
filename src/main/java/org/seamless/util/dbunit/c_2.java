/*
 * Overrides a and h with MySQL statements that turn foreign key checks off and on, each run on the
 * JDBC connection behind the DbUnit connection.
 */
package org.seamless.util.dbunit;

import org.dbunit.database.IDatabaseConnection;

import java.sql.PreparedStatement;

public abstract class c_2 extends a_2 {

    // Turns MySQL foreign key checks off
    @Override
    protected void a(IDatabaseConnection connection) {
        // try-with-resources closes the statement but leaves the connection open. Any failure,
        // checked or not, is rethrown as a RuntimeException.
        try (PreparedStatement statement = connection.getConnection().prepareStatement("set foreign_key_checks=0")) {
            statement.execute();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    // Turns MySQL foreign key checks back on
    @Override
    protected void h(IDatabaseConnection connection) {
        try (PreparedStatement statement = connection.getConnection().prepareStatement("set foreign_key_checks=1")) {
            statement.execute();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}

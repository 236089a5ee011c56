/*
 * Forwards every JDBC Connection operation to one inner connection, except close(), so a single
 * connection can be handed to many callers who may use try-with-resources without ending it. Each
 * forwarding method carries Lombok's SneakyThrows, which rethrows any SQLException from the inner
 * connection unchanged even though the signatures declare no checked exceptions. The owner is
 * expected to call closeWrapped() once every user is done.
 */
package me.robin.leaderheads.storage;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import lombok.SneakyThrows;

/**
 * Implementing the interface itself, instead of handing out the inner connection, lets the wrapper
 * go anywhere a Connection is expected while close() stays under its control.
 */
public class ConnectionWrapper implements Connection {

    /**
     * The single target of all forwarding, assigned only in the constructor; nothing checks it for
     * null, so a null argument fails with NullPointerException on the first forwarded call, not at
     * construction.
     */
    private Connection connection;

    public ConnectionWrapper(Connection connection) {
        this.connection = connection;
    }

    /**
     * Both unwrap and isWrapperFor are answered by the inner connection alone, so the result
     * depends only on what that connection wraps and the wrapper's own type is never checked.
     */
    @Override
    @SneakyThrows
    public <T> T unwrap(Class<T> iface) {
        return connection.unwrap(iface);
    }

    @Override
    @SneakyThrows
    public boolean isWrapperFor(Class<?> iface) {
        return connection.isWrapperFor(iface);
    }

    /**
     * Statements made here belong to the inner connection, so under the JDBC contract their
     * getConnection() returns that inner connection, not this wrapper, and a close() called on it
     * there is not held back by this class.
     */
    @Override
    @SneakyThrows
    public Statement createStatement() {
        return connection.createStatement();
    }

    @Override
    @SneakyThrows
    public PreparedStatement prepareStatement(String sql) {
        return connection.prepareStatement(sql);
    }

    @Override
    @SneakyThrows
    public CallableStatement prepareCall(String sql) {
        return connection.prepareCall(sql);
    }

    @Override
    @SneakyThrows
    public String nativeSQL(String sql) {
        return connection.nativeSQL(sql);
    }

    /**
     * Auto-commit, like read-only, isolation, catalog and schema, lives on the shared inner
     * connection, so a change made by one caller is still in effect for the next, because close()
     * resets nothing.
     */
    @Override
    @SneakyThrows
    public void setAutoCommit(boolean autoCommit) {
        connection.setAutoCommit(autoCommit);
    }

    @Override
    @SneakyThrows
    public boolean getAutoCommit() {
        return connection.getAutoCommit();
    }

    /**
     * Commit and rollback act on the inner connection's one transaction, which holds uncommitted
     * work from every caller sharing this wrapper, not only the caller's own statements.
     */
    @Override
    @SneakyThrows
    public void commit() {
        connection.commit();
    }

    @Override
    @SneakyThrows
    public void rollback() {
        connection.rollback();
    }

    // Intentionally a no-op so callers cannot close the shared connection; use closeWrapped().
    @Override
    public void close() {
    }

    // Closes the underlying connection.
    @SneakyThrows
    public void closeWrapped() {
        // Unlike close(), this reaches the inner connection; afterwards, per JDBC, most forwarded
        // calls throw SQLException, and the wrapper cannot be reopened because the field is never
        // reassigned.
        connection.close();
    }

    @Override
    @SneakyThrows
    public boolean isClosed() {
        // Reports the inner connection's state, so it stays false after close() on the wrapper and
        // becomes true only after closeWrapped() or abort().
        return connection.isClosed();
    }

    @Override
    @SneakyThrows
    public DatabaseMetaData getMetaData() {
        return connection.getMetaData();
    }

    @Override
    @SneakyThrows
    public void setReadOnly(boolean readOnly) {
        connection.setReadOnly(readOnly);
    }

    @Override
    @SneakyThrows
    public boolean isReadOnly() {
        return connection.isReadOnly();
    }

    @Override
    @SneakyThrows
    public void setCatalog(String catalog) {
        connection.setCatalog(catalog);
    }

    @Override
    @SneakyThrows
    public String getCatalog() {
        return connection.getCatalog();
    }

    @Override
    @SneakyThrows
    public void setTransactionIsolation(int level) {
        connection.setTransactionIsolation(level);
    }

    @Override
    @SneakyThrows
    public int getTransactionIsolation() {
        return connection.getTransactionIsolation();
    }

    @Override
    @SneakyThrows
    public SQLWarning getWarnings() {
        return connection.getWarnings();
    }

    @Override
    @SneakyThrows
    public void clearWarnings() {
        connection.clearWarnings();
    }

    @Override
    @SneakyThrows
    public Statement createStatement(int resultSetType, int resultSetConcurrency) {
        return connection.createStatement(resultSetType, resultSetConcurrency);
    }

    @Override
    @SneakyThrows
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) {
        return connection.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    @SneakyThrows
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) {
        return connection.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    @SneakyThrows
    public Map<String, Class<?>> getTypeMap() {
        return connection.getTypeMap();
    }

    @Override
    @SneakyThrows
    public void setTypeMap(Map<String, Class<?>> map) {
        connection.setTypeMap(map);
    }

    @Override
    @SneakyThrows
    public void setHoldability(int holdability) {
        connection.setHoldability(holdability);
    }

    @Override
    @SneakyThrows
    public int getHoldability() {
        return connection.getHoldability();
    }

    @Override
    @SneakyThrows
    public Savepoint setSavepoint() {
        return connection.setSavepoint();
    }

    @Override
    @SneakyThrows
    public Savepoint setSavepoint(String name) {
        return connection.setSavepoint(name);
    }

    /**
     * Savepoints come from the inner connection, so those returned by setSavepoint here pass
     * straight back through rollback and releaseSavepoint without conversion.
     */
    @Override
    @SneakyThrows
    public void rollback(Savepoint savepoint) {
        connection.rollback(savepoint);
    }

    @Override
    @SneakyThrows
    public void releaseSavepoint(Savepoint savepoint) {
        connection.releaseSavepoint(savepoint);
    }

    @Override
    @SneakyThrows
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
        return connection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    @SneakyThrows
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
        return connection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    @SneakyThrows
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
        return connection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    @SneakyThrows
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) {
        return connection.prepareStatement(sql, autoGeneratedKeys);
    }

    @Override
    @SneakyThrows
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) {
        return connection.prepareStatement(sql, columnIndexes);
    }

    @Override
    @SneakyThrows
    public PreparedStatement prepareStatement(String sql, String[] columnNames) {
        return connection.prepareStatement(sql, columnNames);
    }

    @Override
    @SneakyThrows
    public Clob createClob() {
        return connection.createClob();
    }

    @Override
    @SneakyThrows
    public Blob createBlob() {
        return connection.createBlob();
    }

    @Override
    @SneakyThrows
    public NClob createNClob() {
        return connection.createNClob();
    }

    @Override
    @SneakyThrows
    public SQLXML createSQLXML() {
        return connection.createSQLXML();
    }

    @Override
    @SneakyThrows
    public boolean isValid(int timeout) {
        // The timeout is in seconds and forwarded unchanged; per JDBC zero means no limit and a
        // negative value makes the inner connection throw SQLException, rethrown as is.
        return connection.isValid(timeout);
    }

    @Override
    @SneakyThrows
    public void setClientInfo(String name, String value) {
        connection.setClientInfo(name, value);
    }

    @Override
    @SneakyThrows
    public void setClientInfo(Properties properties) {
        connection.setClientInfo(properties);
    }

    @Override
    @SneakyThrows
    public String getClientInfo(String name) {
        return connection.getClientInfo(name);
    }

    @Override
    @SneakyThrows
    public Properties getClientInfo() {
        return connection.getClientInfo();
    }

    @Override
    @SneakyThrows
    public Array createArrayOf(String typeName, Object[] elements) {
        return connection.createArrayOf(typeName, elements);
    }

    @Override
    @SneakyThrows
    public Struct createStruct(String typeName, Object[] attributes) {
        return connection.createStruct(typeName, attributes);
    }

    @Override
    @SneakyThrows
    public void setSchema(String schema) {
        connection.setSchema(schema);
    }

    @Override
    @SneakyThrows
    public String getSchema() {
        return connection.getSchema();
    }

    @Override
    @SneakyThrows
    public void abort(Executor executor) {
        // Unlike close(), abort is forwarded and ends the inner connection for every holder of the
        // wrapper, much as closeWrapped() does, with cleanup run on the given executor.
        connection.abort(executor);
    }

    @Override
    @SneakyThrows
    public void setNetworkTimeout(Executor executor, int milliseconds) {
        // Milliseconds are passed unchanged; per JDBC zero means no limit and a negative value
        // throws SQLException.
        connection.setNetworkTimeout(executor, milliseconds);
    }

    @Override
    @SneakyThrows
    public int getNetworkTimeout() {
        return connection.getNetworkTimeout();
    }
}

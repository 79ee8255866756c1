package unnamed;

public final class ConnectionFactory2 implements ValueProducer {
  public ConnectionFactory2(SceneBackStack database, String sql, byte kind) {
    this.kind = kind;
    this.database = database;
    this.sql = sql;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        SqlStatement statement = this.database.prepare(this.sql);
        FileUtils.executeSql(statement, "PRAGMA " + "query_only = 1");
        return statement;
      default:
        // Any kind other than 0 returns the plain prepared statement.
        return this.database.prepare(this.sql);
    }
  }

  public final String sql;

  public final SceneBackStack database;

  public final byte kind;
}

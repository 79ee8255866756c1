/*
 * Stateless task continuation that hands each result to ResultMapper; one shared INSTANCE serves
 * all callers.
 */
package unnamed;

public final class ConfigParser implements TaskContinuation {

  static final ConfigParser INSTANCE = new ConfigParser();

  @Override
  public final Object then(TaskResult result) {
    return ResultMapper.map(result);
  }
}

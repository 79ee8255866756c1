package unnamed;

/**
 * Holds a {@link Source}.
 */
public interface SourceHolder {

  /**
   * Returns the {@link Source}.
   */
  Source getSource();
}

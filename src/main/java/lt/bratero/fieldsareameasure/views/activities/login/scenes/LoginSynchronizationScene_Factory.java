/*
 * Creates LoginSynchronizationScene objects, which need no injected dependencies. create() always
 * returns one shared factory, held in a nested class that the JVM initializes on first use. get()
 * builds a new scene on each call.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes;

import dagger.internal.Factory;

public final class LoginSynchronizationScene_Factory implements Factory<LoginSynchronizationScene> {
  @Override
  public LoginSynchronizationScene get() {
    return newInstance();
  }

  public static LoginSynchronizationScene_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginSynchronizationScene newInstance() {
    return new LoginSynchronizationScene();
  }

  private static final class InstanceHolder {
    static final LoginSynchronizationScene_Factory INSTANCE = new LoginSynchronizationScene_Factory();
  }
}

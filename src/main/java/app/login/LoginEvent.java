/*
 * Outcome kinds passed as the first argument of the login completion callback.
 */
package app.login;

public enum LoginEvent {
  LoginSuccess, LoginError, LoginCancel, LoginWarning//登录成功、失败、取消、警告
}

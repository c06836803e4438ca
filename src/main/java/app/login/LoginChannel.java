package app.login;

/**
 * Login providers; login handles each value in its own branch.
 */
public enum LoginChannel {
  QQ, WECHAT
}
